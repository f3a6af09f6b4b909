/*
 * Handles a tap on one entry of the quality picker. The tapped index selects the QualityOption
 * from the same list the labels were built from. Its URL goes to the holder's download options and
 * is also logged.
 */
package app.download;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.util4.QualityOption;
import app.stream2.MediaSource;

public final class QualityPickListener implements DialogInterface.OnClickListener {

    public final DownloadLinkCallback owner;
    public final MediaSource item;
    public final ArrayList qualities;

    public QualityPickListener(DownloadLinkCallback callback, MediaSource source, ArrayList options) {
        owner = callback;
        item = source;
        qualities = options;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The holder comes from the callback that built the picker, so the options open for the
        // row that started resolution.
        DownloadsAdapter.DownloadViewHolder downloadViewHolder = owner.holder;
        DownloadsAdapter.DownloadViewHolder.showDownloadOptions(downloadViewHolder, item, ((QualityOption) qualities.get(i)).url);
        timber.log.Timber.i(((QualityOption) qualities.get(i)).url, new Object[0]);
    }
}
