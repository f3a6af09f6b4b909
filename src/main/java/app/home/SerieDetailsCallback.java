/*
 * Opens the series details screen for the MediaTitle an Rx source emits, passing it under the
 * "movie" extra and starting it from the episode adapter's activity.
 */
package app.home;

import android.content.Intent;

import com.elsator.ui.seriedetails.SerieDetailsActivity;
import io.reactivex.rxjava3.disposables.Disposable;
import media.MediaTitle;
import io.reactivex.rxjava3.core.Observer;

public final class SerieDetailsCallback
    implements Observer {

    public final EpisodeAdapter.EpisodeViewHolder outer;

    public SerieDetailsCallback(EpisodeAdapter.EpisodeViewHolder episodeViewHolder) {
        this.outer = episodeViewHolder;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object item) {
        MediaTitle movie = (MediaTitle) item;
        EpisodeAdapter episodeAdapter = outer.outer;
        Intent intent = new Intent(episodeAdapter.activity, SerieDetailsActivity.class);
        // This putExtra call only compiles if MediaTitle is Parcelable or Serializable.
        intent.putExtra("movie", movie);
        episodeAdapter.activity.startActivity(intent);
    }

    /**
     * Errors are dropped silently, so a failed fetch leaves the current screen unchanged.
     */
    @Override
    public final void onError(Throwable e) {
    }
}
