package app.browse;

/**
 * A genre browse screen's sort listener as the sorted-list observers read it
 * (app.ui.home.ExpiryObserver / StatusObserver, other kind): owner.listAdapter is the screen's
 * grid adapter, which the sorted titles are submitted to. The listener is made after the
 * fragment's adapter (GenresFragment.onCreateView), and again with each new view.
 */
public abstract class BrowseGenresHolder {
    public final Owner owner;

    protected BrowseGenresHolder(GenresFragment fragment) {
        this.owner = new Owner(fragment.adapter);
    }

    public static final class Owner {
        public final GenresAdapter listAdapter;

        Owner(GenresAdapter listAdapter) {
            this.listAdapter = listAdapter;
        }
    }
}
