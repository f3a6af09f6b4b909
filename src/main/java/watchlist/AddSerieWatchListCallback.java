/*
 * Observer of the series screen's favorite request: every emitted state shows the added_mylist
 * toast. Subscription, errors and completion are ignored.
 */
package watchlist;

import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import api.model.FavoriteState;
import app.util2.AppUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Tells the user the series joined the online watchlist (the answer of addSerieToFavorites on the
 * series screen).
 */
public final class AddSerieWatchListCallback implements Observer<FavoriteState> {
    public final SerieDetailsActivity activity;

    public AddSerieWatchListCallback(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(FavoriteState state) {
        // The state's content is not read. The text comes from the activity's resources and is
        // shown through the application context.
        AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.added_mylist));
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
