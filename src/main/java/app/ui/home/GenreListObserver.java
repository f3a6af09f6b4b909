/*
 * Follows the same flow as the episodes observer, but uses three columns and an adapter passed in
 * by the caller. Each non-null paged list resets the grid layout and spacing, then is submitted to
 * that adapter, which is attached to the list.
 */
package app.ui.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ItemsPresenter;
import androidx.paging.PagedList;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

public final class GenreListObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;
    public final RecyclerView recyclerView;
    public final ItemsPresenter adapter;

    public GenreListObserver(HomeFragment fragment, RecyclerView recyclerView, ItemsPresenter adapter) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object m) {
        if (m != null) {
            // fails early if the fragment is no longer attached
            fragment.requireActivity();
            RecyclerView rv = recyclerView;
            rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 3));
            // Removes from the end so earlier indices stay valid; only GridSpacingItemDecoration
            // instances are dropped, and other decorations survive.
            for (int i = rv.getItemDecorationCount() - 1; i >= 0; i--) {
                if (rv.getItemDecorationAt(i) instanceof GridSpacingItemDecoration) rv.removeItemDecorationAt(i);
            }
            // Spacing uses the 0 variant of AppUtils.getSpacing, while the two-column episodes
            // grid uses 2.
            rv.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.getSpacing(fragment.requireActivity(), 0)));
            adapter.submitList((PagedList) m);
            rv.setAdapter(adapter);
        }
    }
}
