package app.home;

import android.content.Intent;

import com.elsator.ui.animes.AnimeDetailsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import media.MediaTitle;

/**
 * The anime looked up from a grid cell's cast menu: its details screen opens; errors are logged.
 */
public final class AnimeLookupObserver implements Observer<MediaTitle> {
    public final RefreshDispatcher.CastMenuHost host;

    public AnimeLookupObserver(RefreshDispatcher.CastMenuHost host) {
        this.host = host;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MediaTitle movie) {
        Intent intent = new Intent(host.outer.activity, AnimeDetailsActivity.class);
        intent.putExtra("movie", movie);
        host.outer.activity.startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
        android.util.Log.e("AnimeLookupObserver", "lookup failed", e);
    }

    @Override
    public void onComplete() {
    }
}
