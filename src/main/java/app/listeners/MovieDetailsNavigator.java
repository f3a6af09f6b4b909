package app.listeners;

import android.content.Context;
import android.content.Intent;

import app.util2.DialogUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import media.MediaTitle;

/**
 * A history row of a movie (handlers2 GoProListener type 2): the fetched title opens in its detail
 * screen (under the "movie" extra, as every detail screen reads it); a failed fetch shows the
 * no-stream dialog, as app.home.MovieDetailsCallback does.
 */
public final class MovieDetailsNavigator implements Observer<MediaTitle> {
    public final MovieListAdapter.RewardHandler handler;

    public MovieDetailsNavigator(MovieListAdapter.RewardHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        handler.outer.disposables.add(disposable);
    }

    @Override
    public void onNext(MediaTitle title) {
        Context context = handler.outer.context;
        Intent intent = new Intent(context, com.elsator.ui.moviedetails.MovieDetailsActivity.class);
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
