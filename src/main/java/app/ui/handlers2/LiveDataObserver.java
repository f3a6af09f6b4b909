/*
 * Feeds LiveData emissions into UI adapters. Kind 0 appends a credits response's cast to the
 * series activity's episodes adapter, and any other kind submits a paged list to a
 * PagedListAdapter.
 */
package app.ui.handlers2;

import androidx.lifecycle.Observer;

import app.model.credits.CreditsResponse;
import androidx.paging.PagedListAdapter;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object owner;

    public LiveDataObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                SerieDetailsActivity activity = (SerieDetailsActivity) owner;
                CreditsResponse credits = (CreditsResponse) o;
                activity.episodesAdapter.addItems(credits.getCast());
                return;
            }
            default: {
                PagedListAdapter handler = (PagedListAdapter) owner;
                androidx.paging.PagedList items = (androidx.paging.PagedList) o;
                // Unlike the paged branch of SerieDetailsObserver, this passes a null emission
                // straight to submitList.
                handler.submitList(items);
                return;
            }
        }
    }
}
