/*
 * Plays an episode from a source dialog. On tap it takes the dialog holder's VideoAdListener,
 * starts playback with the episode's direct link rather than a chosen source, and then hides the
 * dialog.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import model2.MediaItem;

public final class PlayEpisodeClickListener implements View.OnClickListener {

    public final SourceDialogHolder parent;
    public final MediaItem episode;
    public final Dialog dialog;

    public PlayEpisodeClickListener(SourceDialogHolder sourceDialogHolder, MediaItem episode, Dialog dialog) {
        this.parent = sourceDialogHolder;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VideoAdController.VideoAdListener t = this.parent.holder;
        MediaItem releases = this.episode;

        VideoAdController.VideoAdListener.startPlayback(t, releases, releases.getDirectLink());
        this.dialog.hide();
    }
}
