package app.ui.movies;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.ui.home.HomeFragment;
import media.MediaTitle;

/**
 * The watch history for the continue-watching row of Home: the row shows only when it holds titles.
 */
public final class MoviesRowObserver implements Observer<List<MediaTitle>> {
    public final HomeFragment fragment;
    public final int kind;

    public MoviesRowObserver(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(List<MediaTitle> history) {
        // The row's list, title and layout: ListDataObserver's kind 3 (the continue-watching row), on a
        // copy, as that kind reverses the list it is given.
        new app.ui.callbacks.ListDataObserver(fragment, kind).onChanged(history == null ? new java.util.ArrayList<MediaTitle>() : new java.util.ArrayList<>(history));
        fragment.binding.getMoviesMain().setVisibility(history == null || history.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
