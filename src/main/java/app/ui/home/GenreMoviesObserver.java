package app.ui.home;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

/**
 * The titles of the genre picked in the genres dialog: a paged list shown in the dialog's grid
 * through the fragment's paged adapter (dataSource).
 */
public final class GenreMoviesObserver implements Observer<Object> {
    public final HomeFragment fragment;
    public final RecyclerView recyclerView;

    public GenreMoviesObserver(HomeFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object titles) {
        if (recyclerView.getAdapter() != fragment.dataSource) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(recyclerView.getContext(), 0)));
            recyclerView.setAdapter(fragment.dataSource);
        }
        fragment.dataSource.submitList((PagedList) titles);
    }
}
