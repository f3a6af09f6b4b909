package app.ui.observers;

import androidx.lifecycle.Observer;

import java.util.List;

import app.ui.home.HomeFragment;
import media.MediaTitle;

/**
 * The watch history for Home's continue-watching row (firstRecycler), re-observed by
 * resetMoviesObservers after the history was cleared or a notification handled.
 */
public final class MoviesObserver implements Observer<List<MediaTitle>> {
    public final HomeFragment fragment;
    public final int kind;

    public MoviesObserver(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(List<MediaTitle> latest) {
        // firstRecycler is the continue-watching list: the row is ListDataObserver's kind 3, on a copy
        // (that kind reverses the list it is given).
        new app.ui.callbacks.ListDataObserver(fragment, kind).onChanged(latest == null ? new java.util.ArrayList<MediaTitle>() : new java.util.ArrayList<>(latest));
    }
}
