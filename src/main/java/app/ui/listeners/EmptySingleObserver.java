package app.ui.listeners;

import android.annotation.SuppressLint;

/**
 * Every callback is a no-op; the request it observes is started only for its side effects and its
 * result is discarded.
 */
public final class EmptySingleObserver implements bg.h_2<responses.SerieResponse> {
    @Override
    public void a() {
    }

    @Override
    public void b(cg.b_2 d) {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void c(responses.SerieResponse response) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
