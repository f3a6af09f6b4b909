/*
 * Handles the answer to a rating submission. On an emitted item it closes the review dialog, shows
 * the review_sent toast, and reloads the anime through both the view model and the activity. On
 * error it only shows the throwable's message.
 */
package app.dralavan.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;

import media.MediaTitle;
import account.RatingResponse;

public final class ReviewCallback implements io.reactivex.rxjava3.core.Observer {
    public final AnimeDetailsActivity activity;
    public final Dialog dialog;
    public final MediaTitle anime;

    public ReviewCallback(AnimeDetailsActivity animeDetailsActivity, Dialog dialog, MediaTitle mediaTitle) {
        this.activity = animeDetailsActivity;
        this.dialog = dialog;
        this.anime = mediaTitle;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        // Cancelled with the screen (onDestroy): a screen left before the answer came is not reloaded and revealed.
        this.activity.getDisposables().add(disposable);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(Object t) {
        // The RatingResponse fields are never read; any emitted item counts as success.
        RatingResponse ratingResponse = (RatingResponse) t;
        this.dialog.dismiss();
        AnimeDetailsActivity activity = this.activity;
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, R.string.review_sent, 0).show();
        // Both reloads run: the view model fetches the title again by id, and the activity reloads
        // its details screen.
        activity.animeViewModel.fetchAnime(this.anime.getId());
        activity.loadAnimeDetails();
    }

    @Override
    public final void onError(Throwable th) {
        // The dialog is not dismissed here, so the user can submit again after the message.
        String message = th.getMessage();
        Toast.makeText(this.activity, message, 0).show();
    }
}
