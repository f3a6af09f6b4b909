package app.ui.handlers2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import androidx.paging.PagedListAdapter;
import content.ContentItem;
import genres.GenresAdapter;
import media.SerieItem;
import api.model.ProgressInfo;

/**
 * Observer whose behaviour depends on type: 0 updates watch progress; any other value fills a
 * genre grid.
 */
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
                // Read only for its side effect; the value is unused.
                int i = SerieDetailsActivity.INITIAL_STATE;
                serieDetailsActivity.updateWatchProgress(serieItem, progressInfo);
                return;
            default:
                GenresAdapter.GenresHolder genresHolder = (GenresAdapter.GenresHolder) obj3;
                RecyclerView recyclerView = (RecyclerView) obj2;
                ContentItem contentItem = (ContentItem) obj;
                Object ignored = GridLayoutManager.DEFAULT_SPAN_COUNT;
                GenresAdapter genresAdapter = genresHolder.this$0;
                // Three columns, matching the spacing decoration's span count below.
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
                // A 0 dp spacing is passed, so items sit with no gap.
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(genresAdapter.context, 0)));
                PagedListAdapter contentAdapter = genresAdapter.contentAdapter;
                // The shared adapter gets new content before being attached to this RecyclerView.
                contentAdapter.submit(contentItem);
                recyclerView.setAdapter(contentAdapter);
                return;
        }
    }
}
