package app.home;

import android.content.Intent;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import media.MediaTitle;

/**
 * A title looked up from a grid cell's cast menu: the details screen of its kind opens; errors are
 * logged. Serie and AnimeLookupObserver name the screen.
 */
public class TitleLookupObserver implements Observer<MediaTitle> {
    public final RefreshDispatcher.CastMenuHost host;
    private final Class<?> screen;

    public TitleLookupObserver(RefreshDispatcher.CastMenuHost host, Class<?> screen) {
        this.host = host;
        this.screen = screen;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MediaTitle movie) {
        Intent intent = new Intent(host.outer.activity, screen);
        intent.putExtra("movie", movie);
        host.outer.activity.startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
        android.util.Log.e(getClass().getSimpleName(), "lookup failed", e);
    }

    @Override
    public void onComplete() {
    }
}
