/*
 * Receives the comments response for the movie details screen and shows how many comments it
 * holds. It hides the comments section when the list is empty or the request fails. Its
 * subscription is added to the activity's disposables, so it is disposed with them.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

public final class CommentCountObserver implements io.reactivex.rxjava3.core.Observer<responses.SerieResponse> {

    public final MovieDetailsActivity activity;

    public CommentCountObserver(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        activity.disposables.add(d);

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(responses.SerieResponse response) {
        if (!response.getComments().isEmpty()) {
            // The size goes through formatCount before it is appended to the localized label.
            String views = app.util2.AppUtils.formatCount(response.getComments().size());
            activity.binding.commentsCountText.setText(activity.getString(R.string.comment_size_views) + views);
        } else {
            activity.binding.commentsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.binding.commentsLayout.setVisibility(View.GONE);
    }
}
