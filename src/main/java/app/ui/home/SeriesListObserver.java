package app.ui.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import paging.ContentItem;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

/**
 * Shows series results in a three-column grid through the fragment's series adapter. Null
 * emissions are ignored.
 */
public final class SeriesListObserver implements androidx.lifecycle.x_2 {
    public final HomeFragment fragment;
    public final RecyclerView recyclerView;

    public SeriesListObserver(HomeFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void d(Object m) {
        if (m != null) {
            // fails early if the fragment is no longer attached
            fragment.m0();
            RecyclerView rv = recyclerView;
            rv.setLayoutManager(new GridLayoutManager(3));
            rv.i(new GridSpacingItemDecoration(3, AppUtils.getSpacing(fragment.m0(), 0)));
            fragment.seriesAdapter.submitList((ContentItem) m);
            rv.setAdapter(fragment.seriesAdapter);
        }
    }
}
