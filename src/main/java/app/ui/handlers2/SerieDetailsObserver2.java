/*
 * LiveData observer that hands each emitted ProgressInfo, with the SerieItem given at
 * construction, to the activity's updateWatchProgress, the same call ObserverDispatcher makes for
 * type 0.
 */
package app.ui.handlers2;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import media.SerieItem;
import api.model.ProgressInfo;

public final class SerieDetailsObserver2 implements androidx.lifecycle.Observer {
    public final SerieDetailsActivity serieDetailsActivity;
    public final SerieItem details;

    public SerieDetailsObserver2(SerieDetailsActivity serieDetailsActivity, SerieItem serieItem) {
        this.serieDetailsActivity = serieDetailsActivity;
        this.details = serieItem;
    }

    @Override
    public final void onChanged(Object obj) {
        ProgressInfo progressInfo = (ProgressInfo) obj;
        int i = SerieDetailsActivity.INITIAL_STATE;
        this.serieDetailsActivity.updateWatchProgress(this.details, progressInfo);
    }
}
