package callbacks;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import genres.GenreAdapter;

/**
 * Fills the genre movies dialog of a home genre row: a three-column grid showing the titles in
 * the row adapter's shared content adapter. kind is the caller's case number.
 */
public final class GenreListObserver implements Observer<Object> {
    public final int kind;
    public final GenreAdapter.GenreViewHolder holder;
    public final RecyclerView recyclerView;

    public GenreListObserver(int kind, GenreAdapter.GenreViewHolder holder, RecyclerView recyclerView) {
        this.kind = kind;
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(Object value) {
        GenreAdapter adapter = holder.adapter;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.getSpacing(adapter.fragmentManager, 0)));
        adapter.listener.submitList((PagedList) value);
        recyclerView.setAdapter(adapter.listener);
    }
}
