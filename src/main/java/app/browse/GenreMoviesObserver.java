/*
 * A LiveData observer that, on each value, lays out the given RecyclerView as a three-column grid
 * with spacing. It then shows the value's paged titles through the presenter of the holder's
 * adapter.
 */
package app.browse;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

/**
 * Fills the network tap's movies dialog: a three-column grid showing the network's titles in the
 * screen's item presenter.
 */
public final class GenreMoviesObserver implements Observer<Object> {
    public final NetworksAdapter.CategoryViewHolder holder;
    public final RecyclerView recyclerView;

    public GenreMoviesObserver(NetworksAdapter.CategoryViewHolder holder, RecyclerView recyclerView) {
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(Object value) {
        NetworksAdapter adapter = holder.adapter;
        // This runs on every emission and replaces the layout manager each time; the 3 matches the
        // span count of the decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.getSpacing(adapter.activity, 0)));
        // The value is cast unchecked to PagedList, so a value of any other type throws a
        // ClassCastException here.
        adapter.presenter.submitList((PagedList) value);
        recyclerView.setAdapter(adapter.presenter);
    }
}
