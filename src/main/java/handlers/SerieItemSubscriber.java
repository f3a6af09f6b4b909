package handlers;

import api.model.ProgressInfo;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import media.SerieItem;

/**
 * The backend's resume point of the series screen's continue-watching episode (ActionObserver
 * kind 1, remote branch): shown on the screen's resume bar; a failed request leaves it hidden.
 */
public final class SerieItemSubscriber implements io.reactivex.rxjava3.core.Observer<ProgressInfo> {
    public final SerieDetailsActivity activity;
    public final SerieItem item;

    public SerieItemSubscriber(SerieDetailsActivity activity, SerieItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public void onNext(ProgressInfo progress) {
        activity.updateWatchProgress(item, progress);
    }

    @Override
    public void onError(Throwable throwable) {
        activity.updateWatchProgress(item, null);
    }

    @Override
    public void onComplete() {
    }
}
