package app.ui.callbacks;

import android.widget.Toast;

/**
 * Observer that shows a "Success" toast when a value arrives and a failure toast on error;
 * completion and subscription are ignored.
 */
public final class ToastSuccessObserver implements io.reactivex.rxjava3.core.Observer {
    public final FavoritesAdapter.FavoritesViewHolder owner;

    public ToastSuccessObserver(FavoritesAdapter.FavoritesViewHolder owner) {
        this.owner = owner;
    }
@Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        // The duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.owner.outer.context, "Success", 0).show();
    }
@Override
    public final void onError(Throwable th) {
        Toast.makeText(this.owner.outer.context, "Could not remove from favorites", Toast.LENGTH_SHORT).show();
    }
}
