/*
 * Fills the genre dialog's RecyclerView each time the genre's paged movie list changes, showing it
 * as a three-column grid through the owning adapter's shared paging adapter.
 */
package ui.genre;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

import androidx.paging.PagedListAdapter;
import androidx.paging.PagedList;

public final class GenreGridObserver implements Observer {
    public final GenresAdapter.GenreViewHolder host;
    public final RecyclerView recyclerView;

    public GenreGridObserver(GenresAdapter.GenreViewHolder genreviewholder, RecyclerView recyclerView2) {
        this.host = genreviewholder;
        this.recyclerView = recyclerView2;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each emission sets a fresh three-column GridLayoutManager and adds a spacing decoration
        // built from the adapter's fragment.
        PagedList contentItem = (PagedList) obj;
        Object gridDefaults = GridLayoutManager.DEFAULT_SPAN_COUNT;
        GenresAdapter genresAdapter = this.host.adapter;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.recyclerView.getContext(), 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        int spacing = AppUtils.getSpacing(genresAdapter.fragment, 0);
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing));
        // ItemsPresenter is assignable here, so it is a PagedListAdapter, and submitList hands it
        // the new page list before it is attached.
        PagedListAdapter contentAdapter = genresAdapter.listener;
        contentAdapter.submitList(contentItem);
        this.recyclerView.setAdapter(contentAdapter);
    }
}
