/*
 * Applies a posted genre list to the discover screen's genre grid. Only kind 1 acts: the target is
 * cast to the DiscoverFragment, and its adapter gets the items and the fragment's activity before
 * it redraws.
 */
package helpers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.elsator.ui.search.DiscoverFragment;
import com.elsator.ui.search.DiscoverStyleAdapter;
import people.PersonList;

/**
 * Genres of the discover screen's genre grid (kind 1): they fill its adapter; with none the grid
 * hides.
 */
public final class GenresObserver implements Observer<PersonList> {
    public final Object target;
    public final int kind;

    public GenresObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(PersonList genres) {
        // Any other kind returns at once, so the cast below runs only for kind 1.
        if (kind != 1) {
            return;
        }
        DiscoverFragment fragment = (DiscoverFragment) target;
        DiscoverStyleAdapter adapter = fragment.discoverStyleAdapter;
        adapter.items = genres.getItems();
        // The context is set again on each change, after the items and before the redraw.
        adapter.context = fragment.requireActivity();
        adapter.notifyDataSetChanged();
        fragment.binding.genresList.setVisibility(genres.getItems().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
