/*
 * Handles the answer to a rating request from MovieDetailsActivity: a response closes the rating
 * dialog, confirms with a short toast and reloads the rating and the movie data, while an error
 * shows its message and leaves the dialog open.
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

public final class RatingSubmitCallback implements Observer {
    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final MediaTitle item;

    public RatingSubmitCallback(MovieDetailsActivity movieDetailsActivity, Dialog dialog2, MediaTitle mediaTitle) {
        this.activity = movieDetailsActivity;
        this.dialog = dialog2;
        this.item = mediaTitle;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onNext(Object obj) {
        RatingResponse response = (RatingResponse) obj;
        this.dialog.dismiss();
        MovieDetailsActivity movieDetailsActivity = this.activity;
        Toast.makeText(movieDetailsActivity, R.string.rating_sent, 0).show();
        // The rating refresh uses the rated item's id, while the data reload below uses the
        // activity's currentMedia id.
        movieDetailsActivity.movieDetailViewModel.refreshRating(this.item.getId());
        movieDetailsActivity.loadMovieData(movieDetailsActivity.currentMedia.getId());
    }

    @Override
    public final void onError(Throwable th) {
        // The dialog is not dismissed here, so the user can try again from it.
        Toast.makeText(this.activity, th.getMessage(), 0).show();
    }

    @Override
    public final void onComplete() {
    }
}
