package app.ui.callbacks;

/** A list fragment that the history/favourites adapter reloads after a change (the fragment is passed in as this). */
public interface FragmentHost {
    /** Loads the list again. */
    void reload();

    /** Told a short while after an item was removed, once the removal animation is over: the list loads again. */
    default void notifyReady() {
        reload();
    }
}
