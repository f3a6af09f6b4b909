/*
 * Casts one quality from the quality list with AppUtils.startWebCast: index here picks the entry
 * in streams, not an episode stream slot, and the fragment's context and settings manager are
 * reached through the callback's holder.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util4.QualityOption;
import app.util2.AppUtils;
import model2.Episode;

/**
 * Sends the stream at {@code index} of the quality list to {@code AppUtils.startWebCast}
 * and hides the selection dialog.
 */
public final class StreamSelectListener2 implements View.OnClickListener {

    public final StreamQualityCallback owner;
    public final ArrayList<QualityOption> streams;
    public final int index;
    public final Episode media;
    public final Dialog dialog;

    public StreamSelectListener2(int index, Dialog dialog, StreamQualityCallback owner, ArrayList<QualityOption> streams, Episode media) {
        this.owner = owner;
        this.streams = streams;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startWebCast(
                owner.owner.fragment.context,
                streams.get(index).url,
                media,
                owner.owner.fragment.settingsManager);
        // The dialog hides only after startWebCast returns, so an exception thrown there leaves it
        // on screen.
        dialog.hide();
    }
}
