/*
 * Fills the movie comments screen from a loaded comments response. It hands the comments to the
 * activity's adapter, shows or hides the empty view by the adapter's item count, and shows the
 * count with a localized label. On success and on failure alike, it attaches to the floating
 * button a MultiActionClickListener carrying this observer, the input, the movie id and the list.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

public final class CommentsLoadObserver implements io.reactivex.rxjava3.core.Observer<responses.SerieResponse> {

    public final MovieDetailsActivity activity;
    public final LinearLayout emptyView;
    public final TextView commentCountView;
    public final FloatingActionButton fab;
    public final EditText commentInput;
    public final String movieId;
    public final RecyclerView commentList;

    public CommentsLoadObserver(MovieDetailsActivity activity, LinearLayout emptyView,
                                TextView commentCountView, FloatingActionButton fab,
                                EditText commentInput, String movieId, RecyclerView commentList) {
        this.activity = activity;
        this.emptyView = emptyView;
        this.commentCountView = commentCountView;
        this.fab = fab;
        this.commentInput = commentInput;
        this.movieId = movieId;
        this.commentList = commentList;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(responses.SerieResponse response) {
        activity.commentsAdapter.setup(response.getComments(),
                activity.getApplicationContext(),
                activity.tokenManager,
                activity.mediaRepository
        );
        // notifyDataSetChanged makes the list redraw after setup, without per-item change
        // information.
        activity.commentsAdapter.notifyDataSetChanged();
        // The empty view follows the adapter's own count, so it reflects what setup stored rather
        // than the raw response.
        if (activity.commentsAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // For 3 comments the label reads "3 " followed by the comments_size string.
        String commentLabel = response.getComments().size() + " " + activity.getString(R.string.comments_size);
        commentCountView.setText(commentLabel);
        MultiActionClickListener listener =
                new MultiActionClickListener(this, commentInput, movieId, commentList, 0);
        // The listener is set on every response and replaces any earlier one on the button.
        fab.setOnClickListener(listener);
    }

    @Override
    public void onError(Throwable e) {
        // A failed load shows the empty list and still lets the user post.
        emptyView.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new MultiActionClickListener(this, commentInput, movieId, commentList, 0));
    }
}
