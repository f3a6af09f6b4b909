package app.home;

/** The series looked up from a grid cell's cast menu: its details screen opens; errors are logged. */
public final class SerieLookupObserver extends TitleLookupObserver {

    public SerieLookupObserver(RefreshDispatcher.CastMenuHost host) {
        super(host, com.elsator.ui.seriedetails.SerieDetailsActivity.class);
    }
}
