package app.rx.disposables;

public interface DisposableContainer {
    // Removes the entry without disposing it.
    boolean remove(io.reactivex.disposables.Disposable disposable);

    // Removes the entry and disposes it.
    boolean delete(io.reactivex.disposables.Disposable disposable);

    /**
     * Returns false when the entry was not added; CompositeDisposable then disposes it.
     */
    boolean add(io.reactivex.disposables.Disposable disposable);
}
