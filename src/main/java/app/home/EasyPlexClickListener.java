package app.home;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util4.QualityOption;
import model2.MediaItem;

/**
 * The app's own player button of a latest anime episode's player chooser (QualitiesCallback): the
 * first resolved quality plays, and the chooser hides.
 */
public final class EasyPlexClickListener implements View.OnClickListener {
    public final QualitiesCallback callback;
    public final MediaItem episode;
    public final ArrayList<QualityOption> options;
    public final Dialog dialog;

    public EasyPlexClickListener(QualitiesCallback callback, MediaItem episode, ArrayList<QualityOption> options, Dialog dialog) {
        this.callback = callback;
        this.episode = episode;
        this.options = options;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        VideoAdController.VideoAdListener.startPlayback(callback.parent, episode, options.get(0).url);
        dialog.hide();
    }
}
