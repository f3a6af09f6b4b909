/*
 * On each non-null paged list, sets a three-column grid on the given list and adds grid spacing
 * only if none is present yet. It then binds the fragment's streamingGenresHomeAdapter with the
 * new list.
 */
package app.ui.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedList;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

public final class SeriesListObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;
    public final RecyclerView recyclerView;

    public SeriesListObserver(HomeFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object m) {
        if (m != null) {
            // fails early if the fragment is no longer attached
            fragment.requireActivity();
            RecyclerView rv = recyclerView;
            rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 3));
            // Checking first keeps repeated emissions from stacking spacing decorations; an
            // existing spacing is kept as is rather than replaced.
            if (!hasGridSpacing(rv)) {
                rv.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.getSpacing(fragment.requireActivity(), 0)));
            }
            fragment.streamingGenresHomeAdapter.submitList((PagedList) m);
            rv.setAdapter(fragment.streamingGenresHomeAdapter);
        }
    }

    /**
     * Scans every decoration and returns true on the first GridSpacingItemDecoration; an empty
     * decoration list returns false.
     */
    private static boolean hasGridSpacing(RecyclerView rv) {
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            if (rv.getItemDecorationAt(i) instanceof GridSpacingItemDecoration) {
                return true;
            }
        }
        return false;
    }
}
