/*
 * Observer that opens the series details screen for each MediaTitle it receives. It passes the
 * title under the "movie" extra and starts the activity from the holder's handler context.
 * Completion, subscription and errors are all ignored, so a failed lookup opens nothing and
 * reports nothing.
 */
package app.home;

import android.content.Intent;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import media.MediaTitle;
import observers.ResultObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SerieDetailsOpener implements ResultObserver<MediaTitle> {
    public final CastSessionHandler.EpisodeHolder owner;

    public SerieDetailsOpener(CastSessionHandler.EpisodeHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(MediaTitle movie2) {
        Intent intent = new Intent(owner.handler.context, SerieDetailsActivity.class);
        intent.putExtra("movie", movie2);
        owner.handler.context.startActivity(intent);
    }

    @Override
    public final void onError(Throwable e) {
    }
}
