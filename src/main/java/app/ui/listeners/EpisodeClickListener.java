/*
 * Plays the video a user picks from a list dialog of a title's videos, using the item index the
 * dialog passes in. Before playing, a non-empty header and user agent from that video are copied
 * into AppConstants globals. The video then goes, in order of precedence, to EmbedActivity if its
 * embed flag is 1, to the activity's link resolver if it is resolvable, to a connected cast
 * session, or to the secondary or default player depending on the configured player type.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.cast.framework.Session;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.player.activities.EmbedActivity;

import media.MediaTitle;
import app.stream2.MediaSource;
import app.util2.AppConstants;

public final class EpisodeClickListener implements DialogInterface.OnClickListener {

    public final MovieDetailsActivity activity;
    public final MediaTitle items;

    public EpisodeClickListener(MovieDetailsActivity movieDetailsActivity, MediaTitle mediaTitle) {
        this.activity = movieDetailsActivity;
        this.items = mediaTitle;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultValue = MovieDetailsActivity.DEFAULT_VALUE;
        // A null or empty header leaves AppConstants.header as an earlier pick set it, so values
        // carry over between selections; the user agent below works the same way.
        if (!(this.items.getVideos().get(i).getHeader() == null || this.items.getVideos().get(i).getHeader().isEmpty())) {
            AppConstants.header = this.items.getVideos().get(i).getHeader();
        }
        if (!(this.items.getVideos().get(i).getUserAgent() == null || this.items.getVideos().get(i).getUserAgent().isEmpty())) {
            AppConstants.userAgent = this.items.getVideos().get(i).getUserAgent();
        }
        // Embed is checked first, so a video with both embed and resolvable set to 1 opens in
        // EmbedActivity.
        if (this.items.getVideos().get(i).getEmbed() == 1) {
            String link = this.items.getVideos().get(i).getLink();
            Intent intent = new Intent(this.activity, EmbedActivity.class);
            intent.putExtra("link", link);
            this.activity.startActivity(intent);
        } else if (this.items.getVideos().get(i).getResolvable() == 1) {
            MediaSource mediaSource = this.items.getVideos().get(i);
            MovieDetailsActivity movieDetailsActivity = this.activity;
            // The callback is set before resolve() so the resolved links reach QualityLoadCallback
            // along with the title, index and source.
            movieDetailsActivity.linkResolver.callback = new QualityLoadCallback(movieDetailsActivity, this.items, i, mediaSource);
            movieDetailsActivity.linkResolver.resolve(mediaSource.getLink());
        } else {
            Session session = this.activity.castSession;
            // Casting is used only with a non-null, connected session; otherwise playerType 1
            // picks the secondary player and any other value the default one.
            if (session == null || !session.isConnected()) {
                MovieDetailsActivity movieDetailsActivity2 = this.activity;
                int playerType = movieDetailsActivity2.settingsManager.getSettings().getPlayerType();
                MediaTitle mediaTitle = this.items;
                if (playerType == 1) {
                    movieDetailsActivity2.playWithSecondaryPlayer(mediaTitle, mediaTitle.getVideos().get(i).getLink(), this.items.getVideos().get(i));
                } else {
                    movieDetailsActivity2.playWithDefaultPlayer(mediaTitle, mediaTitle.getVideos().get(i).getLink(), this.items.getVideos().get(i));
                }
            } else {
                this.activity.castMedia(this.items, this.items.getVideos().get(i).getLink());
            }
        }
    }
}
