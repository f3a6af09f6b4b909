/*
 * Long-press handler that runs a background task for the home fragment on the IO scheduler and
 * delivers completion or error on the main thread. It registers the subscription with the
 * fragment's disposables.
 */
package app.ui.home;

import android.view.View;




import io.reactivex.rxjava3.core.Observable;
import app.ui.listeners.ViewModelHelper;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public final HomeFragment fragment;

    public HomeLongClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        io.reactivex.rxjava3.core.Completable source = io.reactivex.rxjava3.core.Completable.fromAction(new tasks.BackgroundTask(fragment)).subscribeOn(Schedulers.io());
        io.reactivex.rxjava3.core.Completable completable = source.observeOn(AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable observer = completable.subscribe(new ViewModelHelper(), new handlers.ErrorHandler());

        // Adding the subscription to the fragment's container lets it be disposed together with
        // the fragment's other subscriptions.
        fragment.disposables.add(observer);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
