/*
 * Submits a movie rating built from the four review seek bars when submit is clicked, with
 * AppUtils.calculateRating combining the bars' float progress. With no existing vote average, the
 * rounded score is sent for the item. Otherwise the score is averaged with the activity's current
 * movie average and sent for activity.movieDetail. Both paths submit only for a signed-in user,
 * running on the computation scheduler with a main-thread callback, and show the login-required
 * message for a guest.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.dravolix.repo.BubbleSeekBar;
import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

import app.util2.AppUtils;
import media.MediaTitle;

public final class ReviewSubmitListener implements View.OnClickListener {
  public final MovieDetailsActivity activity;
  public final MediaTitle item;
  public final BubbleSeekBar seekBar1;
  public final BubbleSeekBar seekBar2;
  public final BubbleSeekBar seekBar3;
  public final BubbleSeekBar seekBar4;
  public final Dialog dialog;
  
  public ReviewSubmitListener(MovieDetailsActivity activity, MediaTitle item,
                              BubbleSeekBar seekBar1, BubbleSeekBar seekBar2,
                              BubbleSeekBar seekBar3, BubbleSeekBar seekBar4,
                              Dialog dialog) {
    this.activity = activity;
    this.item = item;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View view) {
    int launchCount = MovieDetailsActivity.launchCount;
    MovieDetailsActivity activity = this.activity;
    // Only an average of exactly 0 takes the first-rating path. Any other value, negative
    // included, goes to averaging.
    if (item.getVoteAverage() == 0) {
      // The score is rounded and sent on its own: 7 stays 7.
      double rating = Math.round(AppUtils.calculateRating(seekBar1.getProgressFloat(), seekBar2.getProgressFloat(), seekBar3.getProgressFloat(), seekBar4.getProgressFloat(), true));
      // The callback for a first rating receives the activity, the dialog and the item.
      if (activity.authManager.getAuth().getUser() != null) {
        activity.mediaRepository.remoteRepository
          .submitRating(item.getId(), rating, "movie")
          .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
          .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new RatingSubmitCallback(activity, dialog, item));
        return;
      }
      AppUtils.showMessage(activity, activity.getString(R.string.review_require_login));
    } else {
      // Both the current average and the id sent below come from activity.movieDetail, not from
      // item.
      double currentRating = activity.movieDetail.getVoteAverage();
      // The existing average is added before rounding and halving: user 8 and current 6.4 give
      // round(14.4) = 14, then 7.0; user 8 and current 6.6 give round(14.6) = 15, then 7.5.
      double totalRating = Math.round(AppUtils.calculateRating(seekBar1.getProgressFloat(), seekBar2.getProgressFloat(), seekBar3.getProgressFloat(), seekBar4.getProgressFloat(), true) + currentRating) / 2.0;
      // The sign-in check is the same, but this path's result goes to StreamingHomeFragment
      // instead of RatingSubmitCallback.
      if (activity.authManager.getAuth().getUser() != null) {
        activity.mediaRepository.remoteRepository
          .submitRating(activity.movieDetail.getId(), totalRating, "movie")
          .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
          .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new StreamingHomeFragment(activity, dialog, item));
        return;
      }
      AppUtils.showMessage(activity, activity.getString(R.string.review_require_login));
    }
  }
}
