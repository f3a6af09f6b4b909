package app.ui.observers;

import androidx.lifecycle.Observer;

import java.util.List;

import app.ui.home.HomeFragment;
import media.MediaTitle;

/**
 * The latest titles for Home's first row (re-observed when a notification of a new title has been
 * handled).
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
        if (fragment.binding.firstRecycler.getAdapter() != fragment.simpleRowAdapter) {
            fragment.binding.firstRecycler.setAdapter(fragment.simpleRowAdapter);
        }
        fragment.simpleRowAdapter.setItems(latest);
    }
}
