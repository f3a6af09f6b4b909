/*
 * Starts the download for the stored source with the URL of the quality the user tapped in the
 * dialog.
 */
package app.download;

import android.content.DialogInterface;

import app.stream2.MediaSource;

import java.util.ArrayList;

import app.util4.QualityOption;

public final class QualityClickListener implements DialogInterface.OnClickListener {
    public final LinksCallback owner;
    public final MediaSource item;
    public final ArrayList qualities;

    public QualityClickListener(LinksCallback owner, MediaSource item, ArrayList qualities) {
        this.owner = owner;
        this.item = item;
        this.qualities = qualities;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the row index, matching qualities because the labels were built in list order.
        this.owner.holder.startDownload(this.item, ((QualityOption)this.qualities.get(which)).url);
    }
}
