/*
 * Collects Disposables so they can be disposed together; once it is disposed, anything added later
 * is disposed at once instead of kept. Each mutator reads the volatile disposed flag first as a
 * lock-free fast path, then checks it again inside synchronized(this), where the list is created
 * lazily and changed. dispose() detaches the list under the lock and disposes the children after
 * releasing it, gathering their failures.
 */
package app.rx.disposables;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class CompositeDisposable implements io.reactivex.disposables.Disposable, DisposableContainer {
    public volatile boolean disposed;
    /**
     * Created on the first add and set to null by dispose(); it may also be null while the
     * container is live but nothing was ever added.
     */
    public LinkedList disposables;

    @Override
    public final boolean remove(io.reactivex.disposables.Disposable disposable) {
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            LinkedList linkedList = this.disposables;
            if (linkedList != null && linkedList.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean delete(io.reactivex.disposables.Disposable disposable) {
        // remove returns false when the container is disposed or the entry is absent, so delete
        // disposes only an entry it actually took out.
        if (!remove(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override
    public final boolean add(io.reactivex.disposables.Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedList linkedList = this.disposables;
                    if (linkedList == null) {
                        linkedList = new LinkedList();
                        this.disposables = linkedList;
                    }
                    linkedList.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed: the incoming disposable is disposed
        // right away, and false tells the caller it was not kept.
        disposable.dispose();
        return false;
    }

    @Override public final boolean isDisposed() { return this.disposed; }

    @Override
    public final void dispose() {
        LinkedList linkedList;
        if (this.disposed) {
            return;
        }
        ArrayList arrayList = null;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The flag is set and the list detached under the lock, but children are disposed
            // outside it, so their dispose() runs without holding this lock.
            this.disposed = true;
            linkedList = this.disposables;
            this.disposables = null;
        }
        if (linkedList != null) {
            Iterator it = linkedList.iterator();
            while (it.hasNext()) {
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) it.next();
                try {
                    disposable.dispose();
                } catch (Throwable th) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(th);
                    // Fatal errors are rethrown at once by throwIfFatal; others are collected so
                    // one failing child does not stop the rest from being disposed.
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(th);
                }
            }
            if (arrayList != null) {
                // A single failure is rethrown through wrapOrThrow and several are wrapped in one
                // CompositeException; either way the throw comes after every child has been tried.
                if (arrayList.size() == 1) {
                    throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow((Throwable) arrayList.get(0));
                }
                throw new CompositeException(arrayList);
            }
        }
    }
}
