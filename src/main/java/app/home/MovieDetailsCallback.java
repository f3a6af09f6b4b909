/*
 * Opens the movie details screen for a title emitted by an RxJava observable, passing it as the
 * "movie" extra. The context comes from the cast session handler reached through the episode
 * holder. If the observable errors, a no-stream dialog is shown instead. Completion and
 * subscription are ignored.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import app.util2.DialogUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import media.MediaTitle;
import app.home.CastSessionHandler.EpisodeHolder;

public final class MovieDetailsCallback implements Observer {
    public final EpisodeHolder holder;

    public MovieDetailsCallback(EpisodeHolder episodeHolder) {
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
        Intent intent = new Intent(episodeHolder.handler.context, MovieDetailsActivity.class);
        intent.putExtra("movie", mediaTitle);
        episodeHolder.handler.context.startActivity(intent);
    }

    @Override
    public final void onError(Throwable th) {
        // The Throwable is not inspected, so every failure leads to the same dialog.
        EpisodeHolder episodeHolder = this.holder;
        Context context = episodeHolder.handler.context;
        DialogUtils.showNoStreamDialog(context);
    }
}
