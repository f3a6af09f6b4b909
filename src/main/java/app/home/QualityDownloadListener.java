/*
 * Downloads one chosen quality when its view is clicked. The QualityOption at index supplies the
 * URL and label, which go with the title and position to StreamPlayer.QueueHolder.download through
 * the resolve callback's owner. The dialog is then hidden.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util4.QualityOption;
import media.MediaTitle;

public final class QualityDownloadListener implements View.OnClickListener {

    public final ServerResolveCallback owner;

    public final MediaTitle item;
    public final ArrayList qualities;
    public final int index;
    public final int position;
    public final Dialog dialog;

    public QualityDownloadListener(int index, int position, Dialog dialog, ArrayList qualities, MediaTitle item, ServerResolveCallback owner) {

        this.owner = owner;
        this.item = item;
        this.qualities = qualities;
        this.index = index;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // qualities is a raw list, so each element is cast to QualityOption. An index outside the
        // list throws before the dialog is hidden.
        StreamPlayer.QueueHolder.download(owner.owner, item, ((QualityOption) qualities.get(index)).url, ((QualityOption) qualities.get(index)).label, position);
        dialog.hide();
    }
}
