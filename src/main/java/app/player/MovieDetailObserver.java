package app.player;

import media.MediaTitle;

/**
 * The detail answer of a title picked in the player's movie list (PlayerMoviesAdapter's name):
 * the same observer as DetailsLoadCallback, by delegation.
 */
public final class MovieDetailObserver extends app.rx.DelegatingObserver {
    public MovieDetailObserver(PlayerMoviesAdapter.MovieViewHolder holder, MediaTitle title) {
        super(new DetailsLoadCallback(holder, title));
    }
}
