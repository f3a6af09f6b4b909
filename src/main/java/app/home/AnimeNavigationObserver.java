/*
 * Opens the anime details screen for each MediaTitle the observed stream emits. The item goes in
 * the "movie" extra and the activity starts from the host dispatcher's context. Subscription,
 * completion and errors are ignored, so a failed stream opens nothing.
 */
package app.home;

import android.content.Intent;

import com.elsator.ui.animes.AnimeDetailsActivity;

import media.MediaTitle;

public final class AnimeNavigationObserver implements io.reactivex.rxjava3.core.Observer {
    public final RefreshDispatcher.CastMenuHost host;

    public AnimeNavigationObserver(RefreshDispatcher.CastMenuHost host) {
        this.host = host;

    }

    @Override
    public final void onNext(Object o) {
        // The cast throws if the stream emits anything other than a MediaTitle.
        MediaTitle item = (MediaTitle) o;
        RefreshDispatcher dispatcher = host.dispatcher;
        Intent intent = new Intent(dispatcher.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", item);
        dispatcher.context.startActivity(intent);

    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }
}
