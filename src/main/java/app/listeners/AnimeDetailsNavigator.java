package app.listeners;

/** A history row of an anime (handlers2 GoProListener type 2): the fetched title opens in its detail screen. */
public final class AnimeDetailsNavigator extends TitleDetailsNavigator {

    public AnimeDetailsNavigator(MovieListAdapter.RewardHandler handler) {
        super(handler, com.elsator.ui.animes.AnimeDetailsActivity.class);
    }
}
