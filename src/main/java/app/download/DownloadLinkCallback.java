/*
 * Receives the qualities found by the link resolver for a download row. On failure it shows a
 * toast. With the choice flag set, the user picks a quality from a dialog; without it, the first
 * quality's URL is taken. Either way, the chosen URL goes to the holder's download options.
 */
package app.download;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;

import java.util.ArrayList;

import app.util4.QualityOption;
import resolver.LinkResolver;
import app.stream2.MediaSource;

public final class DownloadLinkCallback implements LinkResolver.QualityCallback {

    public final DownloadsAdapter.DownloadViewHolder holder;
    public final MediaSource item;

    public DownloadLinkCallback(DownloadsAdapter.DownloadViewHolder holder, MediaSource item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onFailure() {
        Toast.makeText(holder.adapter().activity, "Error", 0).show();
    }

    @Override
    public final void onQualities(ArrayList arraylist, boolean flag) {
        DownloadsAdapter.DownloadViewHolder downloadViewHolder = holder;
        DownloadsAdapter downloadsAdapter = downloadViewHolder.adapter();
        MediaSource mediaSource = item;
        // When the flag is false the list must hold at least one entry, because index 0 is read
        // without a check.
        if (flag) {
            if (arraylist != null) {
                // Labels are built in list order, so the index the dialog reports maps back to the
                // same QualityOption in QualityPickListener.
                CharSequence acharsequence[] = new CharSequence[arraylist.size()];
                for (int i = 0; i < arraylist.size(); i++)
                    acharsequence[i] = ((QualityOption) arraylist.get(i)).label;

                AlertDialog.Builder builder = new AlertDialog.Builder(downloadsAdapter.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(downloadsAdapter.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(acharsequence, new QualityPickListener(this, mediaSource, arraylist));
                builder.show();
            } else {
                // A null list with the flag set only shows a toast and starts nothing.
                Toast.makeText(downloadsAdapter.activity, "NULL", 0).show();
            }
        } else {
            DownloadsAdapter.DownloadViewHolder.showDownloadOptions(downloadViewHolder, mediaSource, ((QualityOption) arraylist.get(0)).url);
        }
    }
}
