package app.listeners;

/** A history row of a movie (handlers2 GoProListener type 2): the fetched title opens in its detail screen. */
public final class MovieDetailsNavigator extends TitleDetailsNavigator {

    public MovieDetailsNavigator(MovieListAdapter.RewardHandler handler) {
        super(handler, com.elsator.ui.moviedetails.MovieDetailsActivity.class);
    }
}
