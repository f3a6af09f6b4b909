/*
 * Plays a MediaItem with the quality the user chose. On click it forwards the host, the item and
 * the chosen QualityOption's URL to CastMenuHost.playLink, then hides the dialog.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util4.QualityOption;
import model2.MediaItem;

public final class QualitySelectListener implements View.OnClickListener {

    public final QualityListCallback owner;
    public final MediaItem source;
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;

    public QualitySelectListener(QualityListCallback owner, MediaItem source, ArrayList qualities, int index, Dialog dialog) {
        this.owner = owner;
        this.source = source;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The raw list element at index is cast to QualityOption. An out-of-range index throws
        // before the dialog is hidden.
        RefreshDispatcher.CastMenuHost.playLink(owner.host, source, ((QualityOption) qualities.get(index)).url);
        dialog.hide();
    }
}
