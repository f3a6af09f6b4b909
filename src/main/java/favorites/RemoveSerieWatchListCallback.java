/*
 * Observes a watchlist-removal request: each emitted FavoriteState, whatever it holds, makes the
 * series screen show the removed-from-list toast, while subscription, errors and completion do
 * nothing here.
 */
package favorites;

import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import api.model.FavoriteState;
import app.util2.AppUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Tells the user the series left the online watchlist (the series screen's counterpart of
 * MovieDetailsActivity.RemoveWatchListCallback).
 */
public final class RemoveSerieWatchListCallback implements Observer<FavoriteState> {
    public final SerieDetailsActivity activity;

    public RemoveSerieWatchListCallback(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(FavoriteState state) {
        // The toast text is read through the activity, but the toast itself is shown with the
        // application context.
        AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.removed_mylist));
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
