package app.ui.callbacks;

/** The list fragment that a favourites adapter belongs to (FavoritesAdapter.plans): it reloads the list. */
public interface PlansSource extends FragmentHost {
}
