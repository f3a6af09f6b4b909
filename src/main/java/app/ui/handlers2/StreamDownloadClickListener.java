/*
 * Starts a download of the media item from the first quality's URL, using the owner's activity as
 * context, then hides the dialog.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import app.util4.QualityOption;
import model2.MediaItem;

import java.util.ArrayList;

public final class StreamDownloadClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ArrayList streams;
    public final MediaItem stream;
    public final QualitySelectionCallback owner;

    public StreamDownloadClickListener(Dialog dialog, QualitySelectionCallback owner, ArrayList streams, MediaItem stream) {
        this.owner = owner;
        this.streams = streams;
        this.stream = stream;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // streams must be non-empty with QualityOption elements. An empty list throws on click,
        // and the dialog then stays visible.
        AppUtils.downloadStream(this.owner.activity, ((QualityOption) this.streams.get(0)).url, this.stream);
        this.dialog.hide();
    }
}
