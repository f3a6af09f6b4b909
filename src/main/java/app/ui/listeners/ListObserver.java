/*
 * Refreshes the comments list when a SerieResponse arrives: the activity's comments adapter is
 * rebuilt from the response's comments and attached to the given RecyclerView.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import java.util.Objects;

import responses.SerieResponse;

public final class ListObserver implements androidx.lifecycle.Observer {
    public final RecyclerView recyclerView;

    public ListObserver(CommentSubmitObserver commentSubmitObserver, RecyclerView recyclerView2) {
        this.listener = commentSubmitObserver;
        this.recyclerView = recyclerView2;
    }

    public final CommentSubmitObserver listener;

    @Override
    public final void onChanged(Object obj) {
        SerieResponse serieResponse = (SerieResponse) obj;
        MovieDetailsActivity activity = this.listener.owner.activity;
        activity.commentsAdapter.setup(serieResponse.getComments(), activity, activity.authManager, activity.itemManager);
        RecyclerView recyclerView2 = this.recyclerView;
        RecyclerView.Adapter adapter = recyclerView2.getAdapter();
        // Throws NullPointerException if the RecyclerView has no adapter yet.
        Objects.requireNonNull(adapter);
        // The scroll uses the adapter attached before this update; with 5 items there it scrolls
        // to position 4, and only then is the refreshed adapter set.
        recyclerView2.scrollToPosition(adapter.getItemCount() - 1);
        recyclerView2.setAdapter(activity.commentsAdapter);
        activity.commentsAdapter.notifyDataSetChanged();
    }
}
