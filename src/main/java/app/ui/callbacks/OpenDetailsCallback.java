/*
 * Receives the media title looked up for a tapped favourite and starts the series details screen
 * for it, with the title as the "movie" extra, from the activity of the holder's adapter.
 * Completion and errors do nothing, so a failed lookup opens no screen.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.rxjava3.disposables.Disposable;
import media.MediaTitle;
import io.reactivex.rxjava3.core.Observer;

public final class OpenDetailsCallback implements Observer {
    public final FavoritesAdapter2.FavoriteViewHolder holder;
    public OpenDetailsCallback(FavoritesAdapter2.FavoriteViewHolder holder) { this.holder = holder; }

    @Override public final void onComplete() {}

    @Override public final void onSubscribe(Disposable disposable) {}

    @Override public final void onNext(Object o) {
        MediaTitle mediaTitle = (MediaTitle) o;
        FavoritesAdapter2 adapter = holder.adapter;
        Intent intent = new Intent(adapter.activity, SerieDetailsActivity.class);
        intent.putExtra("movie", mediaTitle);
        adapter.activity.startActivity(intent);
    }

    @Override public final void onError(Throwable t) {}
}
