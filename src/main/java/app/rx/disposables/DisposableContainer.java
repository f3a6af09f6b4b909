package app.rx.disposables;

public interface DisposableContainer {
    // Removes the entry without disposing it.
    boolean remove(hf.c_2 disposable);

    // Removes the entry and disposes it.
    boolean delete(hf.c_2 disposable);

    /**
     * Returns false when the entry was not added; CompositeDisposable then disposes it.
     */
    boolean add(hf.c_2 disposable);
}
