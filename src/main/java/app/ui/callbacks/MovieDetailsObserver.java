/*
 * Receives the title from a favorites row lookup and opens the movie details screen with it. The
 * context is taken from the adapter, reached through the row holder.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import media.MediaTitle;

/**
 * Opens movie details for the title that arrives; completion is ignored, and a failed lookup
 * shows a short message.
 */
public final class MovieDetailsObserver implements io.reactivex.rxjava3.core.Observer {
    public final FavoritesAdapter.FavoritesViewHolder owner;

    public MovieDetailsObserver(FavoritesAdapter.FavoritesViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        // Any emitted value that is not a MediaTitle throws ClassCastException here.
        MediaTitle stream = (MediaTitle) obj;
        FavoritesAdapter.FavoritesViewHolder holder = this.owner;
        Intent intent = new Intent(holder.outer.context, MovieDetailsActivity.class);
        // The details screen reads the title under the extra key "movie".
        intent.putExtra("movie", stream);
        holder.outer.context.startActivity(intent);
    }
@Override
    public final void onError(Throwable th) {
        // The toast needs the adapter's context to be set.
        Toast.makeText(this.owner.outer.context, "Could not load movie details", Toast.LENGTH_SHORT).show();
    }
}
