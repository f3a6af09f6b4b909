/*
 * LiveData observer whose type picks the work: 0 passes each ProgressInfo with the stored
 * SerieItem to the activity's updateWatchProgress, and any other value shows an emitted PagedList
 * in a genre row's RecyclerView. owner and argument are cast to the classes that case needs, and a
 * mismatch throws ClassCastException.
 */
package app.ui.handlers2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import androidx.paging.PagedListAdapter;
import androidx.paging.PagedList;
import ui.genre.GenresAdapter;
import media.SerieItem;
import api.model.ProgressInfo;

public final class ObserverDispatcher implements androidx.lifecycle.Observer {
    // Selects which of the merged observers this instance runs.
    public final int type;
    public final Object owner;
    public final Object argument;

    public ObserverDispatcher(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.argument;
        Object obj3 = this.owner;
        switch (this.type) {
            case 0:
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) obj3;
                SerieItem serieItem = (SerieItem) obj2;
                ProgressInfo progressInfo = (ProgressInfo) obj;
                int i = SerieDetailsActivity.INITIAL_STATE;
                serieDetailsActivity.updateWatchProgress(serieItem, progressInfo);
                return;
            default:
                GenresAdapter.GenreViewHolder genresHolder = (GenresAdapter.GenreViewHolder) obj3;
                RecyclerView recyclerView = (RecyclerView) obj2;
                PagedList contentItem = (PagedList) obj;
                Object ignored = GridLayoutManager.DEFAULT_SPAN_COUNT;
                GenresAdapter genresAdapter = genresHolder.adapter;
                // Three columns; the spacing decoration is given the same span count of 3 and a
                // spacing computed from 0 dp.
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(genresAdapter.fragment, 0)));
                PagedListAdapter contentAdapter = genresAdapter.contentAdapter;
                // The list is submitted to the genre adapter's shared content adapter before that
                // adapter is attached to this row's RecyclerView.
                contentAdapter.submitList(contentItem);
                recyclerView.setAdapter(contentAdapter);
                return;
        }
    }
}
