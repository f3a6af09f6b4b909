/*
 * Observes the rating submission request. On a response it closes the rating dialog, confirms with
 * a toast, marks the title as rated in the view model and reloads the series details. On error it
 * only shows the exception message in a toast.
 */
package app.ui.handlers2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import media.MediaTitle;
import account.RatingResponse;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class RatingCallback implements Observer {
    public final SerieDetailsActivity activity;
    public final Dialog dialog;
    public final MediaTitle title;

    public RatingCallback(SerieDetailsActivity activity, Dialog dialog, MediaTitle title) {
        this.activity = activity;
        this.dialog = dialog;
        this.title = title;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(Object o) {
        // An item of any other type throws ClassCastException here, before the dialog is
        // dismissed.
        RatingResponse response = (RatingResponse) o;
        dialog.dismiss();
        Toast.makeText(activity, R.string.rating_sent, Toast.LENGTH_SHORT).show();
        activity.serieDetailViewModel.markRated(title.getId());
        activity.loadSerieDetails();
    }

    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        // The dialog is left open on error, because only onNext dismisses it.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
