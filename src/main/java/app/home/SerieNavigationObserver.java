/*
 * Opens the series details screen for each MediaTitle the observed stream emits. The item goes in
 * the "movie" extra and the activity starts from the host dispatcher's context. Errors, completion
 * and subscription are ignored, so a failed stream opens nothing.
 */
package app.home;

import android.content.Intent;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import media.MediaTitle;

public final class SerieNavigationObserver implements io.reactivex.rxjava3.core.Observer {
    public final RefreshDispatcher.CastMenuHost host;

    public SerieNavigationObserver(RefreshDispatcher.CastMenuHost host) {
        this.host = host;
    }

    @Override
    public final void onNext(Object o) {
        // Any emitted value that is not a MediaTitle makes this cast throw.
        MediaTitle item = (MediaTitle) o;
        RefreshDispatcher dispatcher = host.dispatcher;
        Intent intent = new Intent(dispatcher.context, SerieDetailsActivity.class);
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
