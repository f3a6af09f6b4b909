/*
 * Observer that opens the anime details screen for each MediaTitle it receives. It passes the
 * title under the "movie" extra and starts the activity from the controller's context. Completion,
 * subscription and errors are all ignored, so a failed lookup opens nothing and reports nothing.
 */
package app.home;

import android.content.Intent;

import com.elsator.ui.animes.AnimeDetailsActivity;

import media.MediaTitle;
import observers.ResultObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public final class AnimeDetailsOpener implements ResultObserver<MediaTitle> {
    public final VideoAdController.VideoAdListener owner;

    public AnimeDetailsOpener(VideoAdController.VideoAdListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(MediaTitle movie) {
        Intent intent = new Intent(owner.controller.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", movie);
        owner.controller.context.startActivity(intent);
    }

    @Override
    public final void onError(Throwable throwable) {
    }
}
