/*
 * Submits a user rating for an anime from four seek bars that AppUtils.computeRating combines into
 * one score. If the title already has a vote average, the new score is averaged with it; otherwise
 * the rounded score is sent alone. In both cases a signed-in user is required; without one, a
 * login-required message is shown and nothing is sent. Results are observed on the main thread by
 * ReviewCallback when an average existed and by RatingCallback for a first rating.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.view.View;

import com.dravolix.repo.BubbleSeekBar;
import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;

import app.util2.AppUtils;
import media.MediaTitle;

public final class ReviewSubmitClickListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final MediaTitle anime;
    /**
     * The four bars are passed to computeRating in the order one, four, three, two, which is also
     * the constructor's parameter order.
     */
    public final BubbleSeekBar ratingOne;
    public final BubbleSeekBar ratingFour;
    public final BubbleSeekBar ratingThree;
    public final BubbleSeekBar ratingTwo;
    public final Dialog dialog;

    public ReviewSubmitClickListener(AnimeDetailsActivity animeDetailsActivity, MediaTitle mediaTitle, BubbleSeekBar ratingOne, BubbleSeekBar ratingFour, BubbleSeekBar ratingThree, BubbleSeekBar ratingTwo, Dialog dialog) {
        this.activity = animeDetailsActivity;
        this.anime = mediaTitle;
        this.ratingOne = ratingOne;
        this.ratingFour = ratingFour;
        this.ratingThree = ratingThree;
        this.ratingTwo = ratingTwo;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MediaTitle mediaTitle = this.anime;
        float voteAverage = mediaTitle.getVoteAverage();
        AnimeDetailsActivity animeDetailsActivity = this.activity;
        Dialog dialog = this.dialog;
        // A vote average of exactly 0.0 counts as no prior rating and takes the path below this
        // block.
        if (voteAverage != 0.0F) {
            // Math.round returns a long and / 2.0 divides in floating point. For example,
            // 7.6 + 8.0 = 15.6 rounds to 16 and becomes 8.0, while 7.2 + 8.0 = 15.2 rounds to 15
            // and becomes 7.5.
            double currentAverage = mediaTitle.getVoteAverage();
            // Average the new rating with the existing one
            double triDouble = Math.round(AppUtils.computeRating(this.ratingOne.getProgressFloat(), this.ratingFour.getProgressFloat(), this.ratingThree.getProgressFloat(), this.ratingTwo.getProgressFloat(), false) + currentAverage) / 2.0;

            // When getUser() is null, the score is computed but discarded, and the dialog stays
            // open behind the message.
            if (animeDetailsActivity.progressTracker.getAuth().getUser() != null) {
                // The request is subscribed on the computation scheduler and observed on the main
                // thread, where ReviewCallback dismisses the dialog and shows its toasts.
                animeDetailsActivity.repository.api.submitRating(mediaTitle.getId(), triDouble, "anime").subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ReviewCallback(animeDetailsActivity, dialog, mediaTitle));
                return;
            }
            AppUtils.showMessage(animeDetailsActivity, animeDetailsActivity.getString(R.string.review_require_login));
            return;

        }
        // There is no prior average here, so the rounded rating is sent on its own: 7.6 rounds
        // to 8 and becomes 8.0, and 9 becomes 9.0.
        double rating = Math.round(AppUtils.computeRating(this.ratingOne.getProgressFloat(), this.ratingFour.getProgressFloat(), this.ratingThree.getProgressFloat(), this.ratingTwo.getProgressFloat(), false));

        if (animeDetailsActivity.progressTracker.getAuth().getUser() != null) {
            // This is the same request as above, but it sends the unaveraged score and uses
            // RatingCallback as the observer.
            animeDetailsActivity.repository.api.submitRating(mediaTitle.getId(), rating, "anime").subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RatingCallback(animeDetailsActivity, dialog, mediaTitle));
            return;
        }
        AppUtils.showMessage(animeDetailsActivity, animeDetailsActivity.getString(R.string.review_require_login));
    }
}
