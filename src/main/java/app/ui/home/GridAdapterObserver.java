/*
 * On each new PagedList, lays out the home grid as three columns with zero-dp spacing. It then
 * gives the list to the fragment's dataSource and sets that adapter on the RecyclerView.
 */
package app.ui.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

import androidx.paging.PagedList;

public final class GridAdapterObserver implements Observer {
    public final HomeFragment fragment;
    public final RecyclerView recyclerView;

    public GridAdapterObserver(HomeFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object o) {
        PagedList data = (PagedList) o;
        fragment.requireActivity();
        final int spacing = 0;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(fragment.requireActivity(), spacing)));
        // The items reach dataSource before it is attached, so the first layout already sees the
        // new list.
        fragment.dataSource.setItems(data);
        recyclerView.setAdapter(fragment.dataSource);
    }
}
