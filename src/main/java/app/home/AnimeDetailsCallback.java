/*
 * Opens the anime details screen when an RxJava observable emits a title. onNext casts the emitted
 * value to MediaTitle and starts AnimeDetailsActivity with it under the "movie" extra. The context
 * comes from the cast session handler reached through the episode holder. Completion, subscription
 * and errors are ignored.
 */
package app.home;

import android.content.Intent;

import com.elsator.ui.animes.AnimeDetailsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import media.MediaTitle;
import app.home.CastSessionHandler.EpisodeHolder;

public final class AnimeDetailsCallback implements Observer {
    public final EpisodeHolder holder;

    public AnimeDetailsCallback(EpisodeHolder episodeHolder) {
        this.holder = episodeHolder;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        // The upstream must emit MediaTitle values; any other type throws ClassCastException here.
        MediaTitle mediaTitle = (MediaTitle) obj;
        EpisodeHolder episodeHolder = this.holder;
        Intent intent = new Intent(episodeHolder.handler.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", mediaTitle);
        episodeHolder.handler.context.startActivity(intent);
    }

    @Override
    public final void onError(Throwable th) {
    }
}
