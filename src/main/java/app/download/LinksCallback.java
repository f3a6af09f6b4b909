/*
 * Receives the qualities a LinkResolver found for one source and leads to startDownload. With
 * several resolutions the labels become a cancelable dialog, and QualityClickListener maps the
 * user's choice back to a URL. Otherwise the first option's URL is used at once. Failures, and a
 * null list in the multi-resolution case, end in a short toast.
 */
package app.download;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;

import app.stream2.MediaSource;

import java.util.ArrayList;

import resolver.LinkResolver;

import app.util4.QualityOption;

public final class LinksCallback implements LinkResolver.QualityCallback {
    public final MediaSource item;
    public final DownloadsAdapter.DownloadViewHolder holder;

    public LinksCallback(DownloadsAdapter.DownloadViewHolder holder, MediaSource item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onFailure(){
        Toast.makeText(this.holder.adapter().activity, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> qualities, boolean multiResolution) {
        DownloadsAdapter adapter = this.holder.adapter();
        MediaSource item = this.item;
        if (multiResolution) {
            if (qualities != null) {
                CharSequence[] items = new CharSequence[qualities.size()];

                for(int i = 0; i < qualities.size(); ++i) {
                    // Labels keep list order, so a dialog row index picks the matching
                    // QualityOption.
                    items[i] = qualities.get(i).label;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity, R.style.MyAlertDialogTheme);

                builder.setTitle(adapter.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(items, new QualityClickListener(this, item, qualities));
                builder.show();
            } else {
                Toast.makeText(adapter.activity, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // This path indexes qualities without a check, so it needs at least one entry.
            this.holder.startDownload(item, qualities.get(0).url);
        }

    }
}
