package app.browse;

/**
 * A genre browse screen's list as LiveDataObserver's other kind is handed it: adapter is the
 * screen's grid adapter, which the paged titles go to (as BrowseGenresHolder's owner.listAdapter).
 */
public abstract class BrowseItem {
    public final GenresAdapter adapter;

    protected BrowseItem(GenresFragment fragment) {
        this.adapter = fragment.adapter;
    }
}
