/*
 * Opens anime content on click. Kind 0 requests full details for a favorite using the settings
 * token and hands the response to MovieDetailsObserver on the main thread. Any other kind starts
 * AnimeDetailsActivity with the title attached as an extra.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;

import app.home.MovieRowAdapter;
import media.MediaTitle;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AnimeClickListener implements View.OnClickListener {
    public final int kind;  // 0=load favorite details, otherwise open anime details
    public final Object target;
    public final MediaTitle movie;

    public AnimeClickListener(Object target, MediaTitle movie, int kind) {
        this.kind = kind;
        this.target = target;
        this.movie = movie;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FavoritesAdapter.FavoritesViewHolder holder = (FavoritesAdapter.FavoritesViewHolder) target;
                FavoritesAdapter adapter = holder.adapter;

                // The details request runs on the io scheduler and MovieDetailsObserver receives
                // the result on the main thread.
                adapter.repository.service
                        .getMovieDetails(
                                movie.getId(),
                                adapter.navigator.getSettings().token
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MovieDetailsObserver(holder));
                break;
            }

            default: {
                MovieRowAdapter adapter = (MovieRowAdapter) target;
                Context context = adapter.context;
                Intent intent = new Intent(context, AnimeDetailsActivity.class);

                // The title travels as a Parcelable extra under the key "movie".
                intent.putExtra("movie", movie);
                context.startActivity(intent);
                break;
            }
        }
    }
}
