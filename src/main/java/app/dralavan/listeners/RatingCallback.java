/*
 * Handles the Rx response to a rating sent from the anime details screen. A successful response
 * closes the rating dialog, confirms with a toast, refreshes the details in the view model and
 * reloads the screen. An error shows its message in a toast and leaves the dialog open.
 */
package app.dralavan.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import account.RatingResponse;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import media.MediaTitle;

import io.reactivex.rxjava3.core.Observer;

public final class RatingCallback implements Observer {
    public final AnimeDetailsActivity activity;
    public final Dialog dialog;
    public final MediaTitle anime;

    public RatingCallback(AnimeDetailsActivity activity, Dialog dialog, MediaTitle media) {
        this.activity = activity;
        this.dialog = dialog;
        this.anime = media;
    }

    /**
     * Nothing is needed on completion, because all the work happens in onNext.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Cancelled with the screen (onDestroy): a screen left before the answer came is not reloaded and revealed.
        activity.getDisposables().add(d);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(Object obj) {
        RatingResponse response = (RatingResponse) obj;
        dialog.dismiss();
        Toast.makeText(activity, R.string.rating_sent, Toast.LENGTH_SHORT).show();
        activity.animeViewModel.refreshDetails(anime.getId());

        activity.loadAnimeDetails();
    }

    @Override
    public final void onError(Throwable th) {
        String message = th.getMessage();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
