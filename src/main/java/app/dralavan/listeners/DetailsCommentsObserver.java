/*
 * Redraws an anime comments list each time the view model's comments change. The comments go into
 * the activity's downloadManager adapter together with the activity, its ad loader and its API
 * service. The list then scrolls, takes that adapter and refreshes it fully.
 */
package app.dralavan.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.ui.animes.AnimeDetailsActivity;

import responses.SerieResponse;

public final class DetailsCommentsObserver implements Observer {
    public final AnimeCommentSubmitter submitter;
    public final RecyclerView recyclerView;



    public DetailsCommentsObserver(AnimeCommentSubmitter submitter, RecyclerView recyclerView) {
        this.submitter = submitter;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object obj) {
        SerieResponse serieResponse = (SerieResponse) obj;
        AnimeDetailsActivity animeDetailsActivity = this.submitter.activity;
        animeDetailsActivity.downloadManager.setComments(
                serieResponse.getComments(), animeDetailsActivity, animeDetailsActivity.adLoader,
                animeDetailsActivity.apiService);
        RecyclerView recyclerView = this.recyclerView;
        // Scrolls to the last position of the adapter attached before the swap on the next line:
        // five items scroll to position 4.
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        this.recyclerView.setAdapter(this.submitter.activity.downloadManager);
        // A full refresh redraws every row rather than only the changed ones.
        this.submitter.activity.downloadManager.notifyDataSetChanged();
    }
}
