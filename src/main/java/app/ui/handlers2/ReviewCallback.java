/*
 * Observes the result of sending a series review. For each emitted RatingResponse it dismisses the
 * review dialog, shows a confirmation toast, refetches the series by the item's id through the
 * activity's view model, and reloads the details screen. On error it shows the throwable's message
 * as a toast and leaves the dialog open. Subscription and completion need no action.
 */
package app.ui.handlers2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import io.reactivex.rxjava3.core.Observer;

import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import media.MediaTitle;

import account.RatingResponse;

public final class ReviewCallback
        implements Observer {
    public final Dialog dialog;
    public final MediaTitle item;

    public final SerieDetailsActivity activity;

    public ReviewCallback(SerieDetailsActivity serieDetailsActivity, Dialog dialog, MediaTitle movie) {
        this.activity = serieDetailsActivity;
        this.dialog = dialog;
        this.item = movie;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onNext(Object obj) {
        RatingResponse reviewResponse = (RatingResponse) obj;
        this.dialog.dismiss();
        SerieDetailsActivity activity = this.activity;
        Toast.makeText(activity, R.string.review_sent, 0).show();
        activity.serieDetailViewModel.fetchSerie(this.item.getId());
        activity.loadSerieDetails();
    }

    @Override
    public final void onError(Throwable th) {
        String message = th.getMessage();
        Toast.makeText(this.activity, message, 0).show();
    }
}
