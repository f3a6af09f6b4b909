package callbacks;

import androidx.lifecycle.Observer;

import app.ui.callbacks.LiveDataObserver;

/**
 * DetailsObserver's name for LiveDataObserver: kind 2 fills the anime screen's related list from
 * the related-animes answer (delegating).
 */
public final class SeriesObserver implements Observer<Object> {
    private final LiveDataObserver observer;

    public SeriesObserver(Object target, int kind) {
        this.observer = new LiveDataObserver(target, kind);
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
