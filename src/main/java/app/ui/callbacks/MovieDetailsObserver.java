package app.ui.callbacks;

import android.content.Intent;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import media.MediaTitle;

/**
 * Opens movie details for the title that arrives; errors and completion are ignored, so a failed
 * lookup does nothing.
 */
public final class MovieDetailsObserver implements bg.h_2 {
    public final FavoritesAdapter.FavoritesViewHolder owner;

    public MovieDetailsObserver(FavoritesAdapter.FavoritesViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {}

    @Override
    public final void b(cg.b_2 disposable) {
    }

    @Override
    public final void c(Object obj) {
        MediaTitle stream = (MediaTitle) obj;
        FavoritesAdapter.FavoritesViewHolder holder = this.owner;
        Intent intent = new Intent(holder.outer.context, MovieDetailsActivity.class);
        // The title is sent under the "movie" key, which the details screen reads.
        intent.putExtra("movie", stream);
        holder.outer.context.startActivity(intent);
    }
@Override
    public final void onError(Throwable th) {
    }
}
