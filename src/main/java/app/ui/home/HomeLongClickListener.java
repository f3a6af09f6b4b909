package app.ui.home;

import android.view.View;

import completables.ActionObservable;
import completables.ActionWrapper;
import completables.ObserveOnWrapper;
import reactive.Observable;
import app.ui.listeners.ViewModelHelper;
import observers.ConsumerObserver;
import schedulers.Schedulers;
import mainthread.AndroidSchedulers;

/**
 * A long press runs fragment work off the main thread and handles the result on the main thread.
 */
public final class HomeLongClickListener implements View.OnLongClickListener {
    public final HomeFragment fragment;

    public HomeLongClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        ActionWrapper source = new ActionObservable(new com.google.gson.internal.a_2(fragment, 5)).subscribeOn(Schedulers.background);
        Observable completable = new ObserveOnWrapper(source, AndroidSchedulers.mainThread());
        ConsumerObserver observer = new ConsumerObserver(new ViewModelHelper(), new com.google.gson.internal.b_2(fragment));
        completable.subscribe(observer);
        // The observer is added to the fragment's disposables, so clearing them cancels the work.
        fragment.disposables.add(observer);
        // Returning false lets the normal click handling run as well.
        return false;
    }
}
