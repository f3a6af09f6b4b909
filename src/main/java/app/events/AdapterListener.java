package app.events;

/**
 * Told when the rows of a list adapter change.
 */
public interface AdapterListener {
    void onItemsChanged();
}
