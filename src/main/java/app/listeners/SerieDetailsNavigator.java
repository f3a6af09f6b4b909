package app.listeners;

/** A history row of a serie (handlers2 GoProListener type 2): the fetched title opens in its detail screen. */
public final class SerieDetailsNavigator extends TitleDetailsNavigator {

    public SerieDetailsNavigator(MovieListAdapter.RewardHandler handler) {
        super(handler, com.elsator.ui.seriedetails.SerieDetailsActivity.class);
    }
}
