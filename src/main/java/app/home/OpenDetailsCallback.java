/*
 * An RxJava observer that opens StreamingetailsActivity for each emitted item, putting the item in
 * the "movie" extra. It uses the activity of the EpisodeHolder's CastSessionHandler. Subscription,
 * completion and errors are ignored, so a failed source opens nothing and reports nothing.
 */
package app.home;

import android.content.Intent;

import com.elsator.ui.streaming.StreamingetailsActivity;

import media.MediaTitle;

public final class OpenDetailsCallback implements io.reactivex.rxjava3.core.Observer {
    public final CastSessionHandler.EpisodeHolder holder;

    public OpenDetailsCallback(CastSessionHandler.EpisodeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {}

    @Override
    public final void onNext(Object obj) {
        // Every emission must be a MediaTitle; any other type throws ClassCastException here.
        MediaTitle mediaTitle = (MediaTitle) obj;
        CastSessionHandler handler = this.holder.handler;
        // Each emission starts its own activity, so a source that emits twice opens two screens.
        Intent intent = new Intent(handler.activity, StreamingetailsActivity.class);
        intent.putExtra("movie", mediaTitle);
        handler.activity.startActivity(intent);
    }

    @Override
    public final void onError(Throwable e) {}
}
