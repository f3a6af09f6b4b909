/*
 * Click handler for a stream-choice dialog. It plays the first stream in its quality list through
 * the parent listener's playEpisode helper, then hides the dialog. Only element 0 is used, so the
 * list must be non-empty.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import app.util4.QualityOption;
import app.home.VideoAdController.VideoAdListener;
import model2.MediaItem;

import java.util.ArrayList;

public final class SourceSelectClick implements View.OnClickListener {
    public final MediaItem episode;
    public final ArrayList<QualityOption> streams;
    public final QualitiesCallback holder;
    public final Dialog dialog;

    public SourceSelectClick(QualitiesCallback qualitiesCallback, MediaItem mediaItem, ArrayList<QualityOption> arrayList,
            Dialog dialog) {
        this.holder = qualitiesCallback;
        this.episode = mediaItem;
        this.streams = arrayList;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VideoAdListener videoAdListener = this.holder.parent;
        VideoAdListener.playEpisode(videoAdListener, this.episode, this.streams.get(0).url);
        this.dialog.hide();
    }
}
