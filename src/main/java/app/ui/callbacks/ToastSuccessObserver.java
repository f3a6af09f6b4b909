package app.ui.callbacks;

import android.widget.Toast;

/**
 * Observer that only shows a "Success" toast when a value arrives; completion, subscription and
 * errors are ignored, so a failure shows nothing.
 */
public final class ToastSuccessObserver implements bg.h_2 {
    public final FavoritesAdapter.FavoritesViewHolder owner;

    public ToastSuccessObserver(FavoritesAdapter.FavoritesViewHolder owner) {
        this.owner = owner;
    }
@Override
    public final void a() {
    }

    @Override
    public final void b(cg.b_2 disposable) {
    }

    @Override
    public final void c(Object obj) {
        // The duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.owner.outer.context, "Success", 0).show();
    }
@Override
    public final void onError(Throwable th) {
    }
}
