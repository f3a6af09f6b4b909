package app.ui.handlers2;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import media.SerieItem;
import api.model.ProgressInfo;

/**
 * Forwards each progress update for one series to the activity.
 */
public final class SerieDetailsObserver2 implements androidx.lifecycle.Observer {
    public final SerieDetailsActivity this$0;
    public final SerieItem val$details;

    public SerieDetailsObserver2(SerieDetailsActivity serieDetailsActivity, SerieItem serieItem) {
        this.this$0 = serieDetailsActivity;
        this.val$details = serieItem;
    }

    @Override
    public final void onChanged(Object obj) {
        ProgressInfo progressInfo = (ProgressInfo) obj;
        // Read only for its side effect; the value is unused.
        int i = SerieDetailsActivity.INITIAL_STATE;
        this.this$0.updateWatchProgress(this.val$details, progressInfo);
    }
}
