package app.home;

import android.app.Dialog;
import android.view.View;

import model2.MediaItem;

/**
 * The app's own player button of a latest anime episode's player chooser (CastOptionHost): the
 * episode's link plays in the app's player and the chooser hides.
 */
public final class EasyPlexOptionListener implements View.OnClickListener {
    public final CastOptionHost host;
    public final MediaItem episode;
    public final Dialog dialog;

    public EasyPlexOptionListener(CastOptionHost host, MediaItem episode, Dialog dialog) {
        this.host = host;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        VideoAdController.VideoAdListener.playEpisode(host.owner, episode, episode.getLink());
        dialog.hide();
    }
}
