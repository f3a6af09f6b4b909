/*
 * On each non-null paged list, lays the given RecyclerView out as a two-column grid, swaps in
 * fresh grid spacing and binds the fragment's carousel adapter with the new list.
 */
package app.ui.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedList;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

public final class GenreEpisodesObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;
    public final RecyclerView recyclerView;

    public GenreEpisodesObserver(HomeFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object m) {
        // A null emission leaves the list's layout, decorations and adapter as they were.
        if (m != null) {
            // fails early if the fragment is no longer attached
            fragment.requireActivity();
            RecyclerView rv = recyclerView;
            rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 2));
            // Walking backwards keeps indices valid while removing, so repeated emissions leave
            // exactly one spacing decoration instead of stacking gaps.
            for (int i = rv.getItemDecorationCount() - 1; i >= 0; i--) {
                if (rv.getItemDecorationAt(i) instanceof GridSpacingItemDecoration) {
                    rv.removeItemDecorationAt(i);
                }
            }
            rv.addItemDecoration(new GridSpacingItemDecoration(2, AppUtils.getSpacing(fragment.requireActivity(), 2)));
            fragment.carouselAdapter.submitList((PagedList) m);
            rv.setAdapter(fragment.carouselAdapter);
        }
    }
}
