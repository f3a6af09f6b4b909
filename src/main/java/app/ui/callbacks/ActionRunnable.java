package app.ui.callbacks;

import com.elsator.ui.viewmodels.SerieDetailViewModel;

import media.MediaStub;
import media.MediaTitle;

/**
 * One runnable type serves two owners, chosen by kind: 0 deletes a favorite through the favorites
 * adapter's repository, any other value adds the series to the watchlist through the series view model's mapper.
 */
public final class ActionRunnable implements io.reactivex.rxjava3.functions.Action {
    public final MediaTitle item;
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, MediaTitle item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FavoritesAdapter.FavoritesViewHolder self = (FavoritesAdapter.FavoritesViewHolder) target;
                MediaTitle item = this.item;
                self.outer.repository.deleteItem(item);
                break;
            default:
                // Any kind other than 0 lands here, so target must be a SerieDetailViewModel and
                // item a MediaStub, or the casts throw ClassCastException.
                SerieDetailViewModel self2 = (SerieDetailViewModel) target;
                MediaStub episodeData = (MediaStub) this.item;
                self2.repository.mapper.addSeries(episodeData);
        }
    }
}
