package handlers;

import androidx.lifecycle.Observer;

import api.model.ProgressInfo;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import media.SerieItem;

/**
 * The locally kept resume point of the series screen's continue-watching episode (ActionObserver
 * kind 1, looked up by account or profile id): shown on the screen's resume bar.
 */
public final class SerieItemObserver implements Observer<Object> {
    public final SerieDetailsActivity activity;
    public final SerieItem item;

    public SerieItemObserver(SerieDetailsActivity activity, SerieItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onChanged(Object progress) {
        activity.updateWatchProgress(item, (ProgressInfo) progress);
    }
}
