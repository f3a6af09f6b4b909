package app.list;

/**
 * A list whose items can be read by position and found by value (an adapter's current list).
 */
public interface ItemSource<T> {
    int indexOf(Object item);

    /** The item at position, or null when the position is out of range. */
    T itemAt(int position);
}
