/*
 * Code 0 hands a media source's link to ADM for the download adapter's current movie and
 * preferences. Any other code opens the details screen of a movie from a row adapter, passing it
 * as the "movie" extra.
 */
package app.download;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import app.util2.AppUtils;
import app.stream2.MediaSource;
import app.home.MovieRowAdapter;
import media.MediaTitle;

public final class NavigationClickListener implements View.OnClickListener {

    public final int action;
    public final Object owner;
    public final Object data;

    public NavigationClickListener(int action, @NonNull Object owner, @NonNull Object data) {
        this.action = action;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                DownloadsAdapter.DownloadViewHolder holder = (DownloadsAdapter.DownloadViewHolder) this.owner;
                MediaSource item = (MediaSource) this.data;
                DownloadsAdapter adapter = holder.adapter();
                // No dialog is closed here, so the options dialog that holds this button stays
                // open.
                AppUtils.downloadWithAdm(adapter.activity, item.getLink(), adapter.movie, adapter.prefs, null, false);

                return;
            }
            default: {
                MovieRowAdapter adapter = (MovieRowAdapter) this.owner;
                MediaTitle movie = (MediaTitle) this.data;

                // The screen is started from the adapter's context with no intent flags added.
                Intent intent = new Intent(adapter.context, MovieDetailsActivity.class);
                intent.putExtra("movie", movie);
                adapter.context.startActivity(intent);
                return;
            }
        }
    }
}
