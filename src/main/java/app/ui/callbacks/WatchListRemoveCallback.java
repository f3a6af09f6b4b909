/*
 * Each emission shows the removal string from the adapter's context. Completion or failure
 * schedule the fragment refresh through a kind 0 AnimationCleanupTask 300 ms later on the main
 * looper.
 */
package app.ui.callbacks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elsator.R;

import io.reactivex.rxjava3.disposables.Disposable;
import api.model.FavoriteState;
import io.reactivex.rxjava3.core.Observer;
import app.util2.AppUtils;

/**
 * Observer for a watch-list removal; a failure shows a message and refreshes the list.
 */
public final class WatchListRemoveCallback implements Observer {
    public final HistoryAdapter adapter;
    public WatchListRemoveCallback(HistoryAdapter adapter) { this.adapter = adapter; }

    // Lets the hosting fragment refresh shortly after the removal finished
    @Override public final void onComplete() {
        new Handler(Looper.getMainLooper()).postDelayed(new AnimationCleanupTask(adapter.fragment, 0), 300L);
    }

    @Override public final void onSubscribe(Disposable disposable) {}

    @Override public final void onNext(Object o) {
        // Whatever state arrives, the message is the same.
        FavoriteState favoriteState = (FavoriteState) o;
        Context context = adapter.context;
        AppUtils.showMessage(context, context.getString(R.string.remove_watch_list));
    }

    @Override public final void onError(Throwable error) {
        Context context = adapter.context;
        String message = error.getLocalizedMessage();
        // A throwable without a localized message is shown by its toString(), which then gives the
        // class name.
        AppUtils.showMessage(context, message != null ? message : error.toString());
        // Posting through the main looper runs notifyReady on the UI thread, whichever thread
        // delivered the error.
        new Handler(Looper.getMainLooper()).postDelayed(new AnimationCleanupTask(adapter.fragment, 0), 300L);
    }
}
