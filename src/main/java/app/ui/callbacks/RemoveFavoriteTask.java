/*
 * Deferred RxJava Action whose code decides what holder and item are. Code 0 removes the favourite
 * behind a row holder through the adapter's ItemManager, and any other code hands a streaming
 * preview to the repository of a StreamingDetailViewModel. Holder and item must match the types
 * the code expects, or run() throws a ClassCastException.
 */
package app.ui.callbacks;

import android.util.Log;

import com.elsator.ui.viewmodels.StreamingDetailViewModel;

import app.catalog.ItemManager;
import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;
import media.MediaPreview;
import media.MediaStub;
import media.MediaTitle;

public final class RemoveFavoriteTask implements Action {
    public final int action;
    public final Object holder;
    public final MediaTitle item;
    public RemoveFavoriteTask(Object holder, MediaTitle item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override public final void run() {
        switch (action) {
            case 0:
                FavoritesAdapter2.FavoriteViewHolder favoriteHolder;
                favoriteHolder = (FavoritesAdapter2.FavoriteViewHolder) holder;
                MediaStub mediaStub = (MediaStub) item;
                Log.d("TAGTest", "removeFavoriteSeries: ");
                // deleteGroup receives the stub itself; the holder only supplies the path to the
                // view model.
                favoriteHolder.adapter.viewModel.deleteGroup(mediaStub);
                return;
            default:
                StreamingDetailViewModel viewModel;
                viewModel = (StreamingDetailViewModel) holder;
                MediaPreview mediaPreview = (MediaPreview) item;
                final ItemManager repo = viewModel.repository;
                Timber.d("Removing %s to database", mediaPreview.getTitle());
                // The preview goes to the query object's updateStream; the log line comes first,
                // so it appears even if that call throws.
                repo.query.updateStream(mediaPreview);
                return;
        }
    }
}
