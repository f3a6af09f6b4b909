/*
 * Rx observer for a rating sent from the movie details screen. A delivered response closes the
 * review dialog, confirms with a toast and reloads comments and the movie; an error only shows its
 * message and leaves the dialog open.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

import io.reactivex.rxjava3.disposables.Disposable;
import media.MediaTitle;
import account.RatingResponse;
import io.reactivex.rxjava3.core.Observer;

public final class ReviewSubmitObserver implements Observer<RatingResponse> {

    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final MediaTitle movie;

    public ReviewSubmitObserver(MovieDetailsActivity activity, Dialog dialog, MediaTitle movie) {
        this.activity = activity;
        this.dialog = dialog;
        this.movie = movie;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(RatingResponse rateResponse) {
        dialog.dismiss();
        Toast.makeText(activity, R.string.review_sent, Toast.LENGTH_SHORT).show();
        // Comments reload for the reviewed title, while the movie reload uses the id of the movie
        // the activity currently holds.
        activity.movieDetailViewModel.loadComments(movie.getId());
        activity.loadMovie(activity.movie.getId());
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
