package app.ui.listeners;

import android.app.Dialog;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import media.MediaTitle;

/**
 * RatingSubmitCallback (the answer to a sent rating: closes the sheet, reloads the rating) under
 * the name the review sheet uses for a title that already has an average.
 */
public final class StreamingHomeFragment implements Observer<Object> {
    public final RatingSubmitCallback callback;

    public StreamingHomeFragment(MovieDetailsActivity activity, Dialog dialog, MediaTitle item) {
        this.callback = new RatingSubmitCallback(activity, dialog, item);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        callback.onSubscribe(disposable);
    }

    @Override
    public void onNext(Object value) {
        callback.onNext(value);
    }

    @Override
    public void onError(Throwable throwable) {
        callback.onError(throwable);
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }
}
