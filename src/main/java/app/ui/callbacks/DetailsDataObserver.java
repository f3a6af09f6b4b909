package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.PlaybackProgressObserver;

import api.model.ProgressInfo;
import media.SerieItem;

/**
 * The resume point of the last watched episode from the local store (kind 3: the anime screen with
 * local resume): shown as the backend's resume point is (PlaybackProgressObserver), hidden when
 * none is stored.
 */
public final class DetailsDataObserver implements Observer<Object> {
    public final int kind;
    public final AnimeDetailsActivity activity;
    public final SerieItem watchData;

    public DetailsDataObserver(int kind, AnimeDetailsActivity activity, SerieItem watchData) {
        this.kind = kind;
        this.activity = activity;
        this.watchData = watchData;
    }

    @Override
    public void onChanged(Object value) {
        PlaybackProgressObserver progress = new PlaybackProgressObserver(activity, watchData);
        if (value instanceof ProgressInfo) {
            progress.onNext((ProgressInfo) value);
        } else {
            progress.onNext(new ProgressInfo((String) null));
        }
    }
}
