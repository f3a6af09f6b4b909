/*
 * Download row of a quality sheet. It downloads the tapped quality's URL for the media item, using
 * the activity held by the callback, then hides the sheet.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import model2.MediaItem;
import app.util4.QualityOption;

public final class DownloadClickListener implements View.OnClickListener {
    public final QualitySelectionCallback holder;
    public final java.util.ArrayList links;
    /**
     * Index of the tapped quality in `links`, not an index into the item's streams.
     */
    public final int position;
    public final MediaItem source;
    public final Dialog dialog;

    public DownloadClickListener(int position, Dialog dialog, QualitySelectionCallback holder, java.util.ArrayList links, MediaItem source) {
        this.holder = holder;
        this.links = links;
        this.position = position;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The element at `position` must be a QualityOption. A bad index or element throws before
        // hide(), so the sheet stays on screen.
        AppUtils.downloadFile(holder.activity, ((QualityOption) links.get(position)).url, source);
        dialog.hide();
    }
}
