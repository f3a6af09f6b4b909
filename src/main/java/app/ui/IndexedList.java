package app.ui;

/**
 * An interface describing a List that can be indexed.
 *
 * @param <T> The Type of the List
 */
public interface IndexedList<T> {
    /**
     * Get the instance at the specified index.
     *
     * @param index The index into the list.
     *
     * @return The instance at the index.
     */
    T get(int index);

    /**
     * Return the index of the specified instance.
     *
     * @param instance The instance.
     *
     * @return The index of the instance.
     */
    int indexOf(T instance);

}
