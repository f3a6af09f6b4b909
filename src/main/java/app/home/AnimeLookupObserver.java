package app.home;

/** The anime looked up from a grid cell's cast menu: its details screen opens; errors are logged. */
public final class AnimeLookupObserver extends TitleLookupObserver {

    public AnimeLookupObserver(RefreshDispatcher.CastMenuHost host) {
        super(host, com.elsator.ui.animes.AnimeDetailsActivity.class);
    }
}
