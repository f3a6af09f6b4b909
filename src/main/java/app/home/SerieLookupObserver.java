package app.home;

import android.content.Intent;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import media.MediaTitle;

/**
 * The series looked up from a grid cell's cast menu: its details screen opens; errors are logged.
 */
public final class SerieLookupObserver implements Observer<MediaTitle> {
    public final RefreshDispatcher.CastMenuHost host;

    public SerieLookupObserver(RefreshDispatcher.CastMenuHost host) {
        this.host = host;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MediaTitle movie) {
        Intent intent = new Intent(host.outer.activity, SerieDetailsActivity.class);
        intent.putExtra("movie", movie);
        host.outer.activity.startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
        android.util.Log.e("SerieLookupObserver", "lookup failed", e);
    }

    @Override
    public void onComplete() {
    }
}
