/*
 * Handles a pick in the source-choice dialog of StreamingetailsActivity, where which is an index
 * into the title's videos list. It first copies that video's stream option and extra into the
 * static AppConstants fields, but only when they are non-empty, so a blank value keeps the
 * previous one. Then, if the video's embed value is 1, it opens EmbedActivity with the link.
 * Otherwise it plays through the cast session when connected, then through the alternative player
 * if the settings choose it, and the default player in all other cases.
 */
package com.elsator.ui.streaming;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.cast.framework.Session;
import com.elsator.ui.player.activities.EmbedActivity;

import media.MediaTitle;

import app.util2.AppConstants;

public final class StreamingSourceClickListener implements DialogInterface.OnClickListener {


    public final StreamingetailsActivity activity;
    public final MediaTitle movie;

    public StreamingSourceClickListener(StreamingetailsActivity activity, MediaTitle movie) {
        this.activity = activity;
        this.movie = movie;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultValue = StreamingetailsActivity.DEFAULT_VALUE;
        Session mCastSession = activity.castSession;
        // which has to be a valid index into getVideos(), so the dialog's items must follow the
        // list's order.
        if (movie.getVideos().get(which).getStreamOption() != null && !movie.getVideos().get(which).getStreamOption().isEmpty())
            AppConstants.streamOption = movie.getVideos().get(which).getStreamOption();
        if (movie.getVideos().get(which).getStreamExtra() != null && !movie.getVideos().get(which).getStreamExtra().isEmpty())
            AppConstants.streamExtra = movie.getVideos().get(which).getStreamExtra();
        if (movie.getVideos().get(which).getEmbed() == 1){
            String url = movie.getVideos().get(which).getLink();
            // Embedded sources bypass casting and the player choice entirely and pass only the
            // link.
            Intent intent = new Intent(activity, EmbedActivity.class);
            intent.putExtra("link", url);
            activity.startActivity(intent);
        }else {
            // Casting is chosen only when a cast session exists and isConnected() is true.
            if (mCastSession != null && mCastSession.isConnected()) {
                activity.startCastPlayback(movie, movie.getVideos().get(which).getLink());
            } else {
                // Only an alternative-player value of exactly 1 selects it. Both players receive
                // the chosen video object along with its link.
                if (activity.userSession.getSettings().getAlternativePlayer() == 1)
                    activity.startAlternativePlayer(movie, movie.getVideos().get(which).getLink(), movie.getVideos().get(which));
                else
                    activity.startDefaultPlayer(movie, movie.getVideos().get(which).getLink(), movie.getVideos().get(which));
            }
        }
    }
}
