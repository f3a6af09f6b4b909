/*
 * Observer of comments responses whose four callbacks all do nothing. It lets a request run while
 * ignoring its value, errors and completion, and keeps no disposable to cancel it.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;

public final class EmptySingleObserver implements io.reactivex.rxjava3.core.Observer<responses.SerieResponse> {
    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(responses.SerieResponse response) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
