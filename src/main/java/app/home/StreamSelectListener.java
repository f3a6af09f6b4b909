/*
 * Handles a tap on a stream option. It opens the stream at index of the movie's first episode in
 * its first season through AppUtils.openEpisodeLink, passing that episode along, and then hides
 * the dialog that offered it.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import media.MediaTitle;
import model2.Episode;

import app.util2.AppUtils;

public final class StreamSelectListener implements View.OnClickListener {
    public final CastSessionHandler.EpisodeHolder holder;
    public final MediaTitle movie;
    public final int index;
    public final Dialog dialog;

    public StreamSelectListener(CastSessionHandler.EpisodeHolder holder, MediaTitle movie, int index, Dialog dialog) {
        this.holder = holder;
        this.movie = movie;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.holder.handler.activity;
        MediaTitle movie = this.movie;

        // The movie needs a first season, a first episode and a stream at index, or these get
        // calls throw before anything opens.
        String link = movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(index).getLink();
        Episode episode = movie.getSeasons().get(0).getEpisodes().get(0);
        AppUtils.openEpisodeLink(activity, link, episode);

        // hide() leaves the dialog instance alive instead of dismissing it.
        dialog.hide();
    }
}
