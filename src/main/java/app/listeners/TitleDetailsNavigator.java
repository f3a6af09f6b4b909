package app.listeners;

import android.content.Context;
import android.content.Intent;

import app.util2.DialogUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import media.MediaTitle;

/**
 * A history row (handlers2 GoProListener type 2): the fetched title opens in the detail screen of its
 * kind (under the "movie" extra, as every detail screen reads it); a failed fetch shows the no-stream
 * dialog, as app.home.MovieDetailsCallback does. Movie, Serie and AnimeDetailsNavigator name the screen.
 */
public class TitleDetailsNavigator implements Observer<MediaTitle> {
    public final MovieListAdapter.RewardHandler handler;
    private final Class<?> screen;

    public TitleDetailsNavigator(MovieListAdapter.RewardHandler handler, Class<?> screen) {
        this.handler = handler;
        this.screen = screen;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        handler.outer.disposables.add(disposable);
    }

    @Override
    public void onNext(MediaTitle title) {
        Context context = handler.outer.context;
        Intent intent = new Intent(context, screen);
        intent.putExtra("movie", title);
        context.startActivity(intent);
    }

    @Override
    public void onError(Throwable throwable) {
        DialogUtils.showNoStreamDialog(handler.outer.context);
    }

    @Override
    public void onComplete() {
    }
}
