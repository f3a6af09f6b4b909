/*
 * One click class for two kinds of row, chosen by the int passed last to the constructor. Kind 0
 * hands a DownloadItem to a DownloadActionListener's onItemClick. Any other kind treats owner as a
 * MovieRowAdapter and opens the details screen for a MediaTitle, passed under the "movie" extra.
 * The owner and item must match the kind, since each case casts them without checks.
 */
package app.player.intents;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;

import app.home.MovieRowAdapter;
import media.MediaTitle;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Parcelable item;

    public ItemClickListener(Object obj, Parcelable parcelable, int i) {
        this.kind = i;
        this.owner = obj;
        this.item = parcelable;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DownloadListAdapter.DownloadActionListener downloadActionListener = (DownloadListAdapter.DownloadActionListener) this.owner;
                DownloadItem downloadItem = (DownloadItem) this.item;
                // A null listener makes the click do nothing.
                if (downloadActionListener != null) {
                    downloadActionListener.onItemClick(downloadItem);
                    return;
                }
                return;
            default:
                MovieRowAdapter movieRowAdapter = (MovieRowAdapter) this.owner;
                MediaTitle mediaTitle = (MediaTitle) this.item;
                Intent intent = new Intent(movieRowAdapter.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", mediaTitle);
                movieRowAdapter.context.startActivity(intent);
        }
    }
}
