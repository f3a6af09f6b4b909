/*
 * Receives a network's paged results and shows them in a three-column grid. It gives the
 * RecyclerView a new GridLayoutManager and spacing decoration, submits the list to the
 * MediaGridAdapter held by the owning NetworksAdapter, and sets that adapter on the view.
 */
package app.browse;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedList;

import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

public final class GridSetupObserver implements Observer {
    public final NetworksAdapter.CategoryViewHolder holder;
    public final RecyclerView recyclerView;

    public GridSetupObserver(NetworksAdapter.CategoryViewHolder categoryViewHolder, RecyclerView recyclerView) {
        this.holder = categoryViewHolder;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object obj) {
        PagedList results = (PagedList) obj;
        NetworksAdapter networksAdapter = this.holder.getParentAdapter();
        RecyclerView recyclerView = this.recyclerView;
        Object spanSizeLookup = GridLayoutManager.DEFAULT_SPAN_COUNT;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(networksAdapter.activity, 0)));
        // The list is submitted before setAdapter, so the grid has data to show as soon as it is
        // attached.
        networksAdapter.viewModel.submitList(results);
        recyclerView.setAdapter(networksAdapter.viewModel);
    }
}
