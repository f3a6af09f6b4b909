/*
 * Completable operator that leaves the source running as usual but moves its terminal signal onto
 * a Scheduler. Subscribing wraps the downstream observer in ObserveOnObserver. When the source
 * completes or fails, the observer schedules itself, and run then calls onComplete or onError on
 * the downstream from the scheduler's thread. Disposing cancels the upstream, or the pending task
 * once a signal has been scheduled.
 */
package app.rx;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnCompletable extends Completable {

    public final Scheduler scheduler;
    public final Completable source;

    public ObserveOnCompletable(Completable source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new ObserveOnObserver(observer, this.scheduler));
    }

    /**
     * Its own AtomicReference value is the current Disposable: first the upstream, then the
     * scheduled delivery task. dispose therefore reaches whichever one is live.
     */
    public static final class ObserveOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        public final AtomicReference downstream;
        public Throwable error;
        public final Scheduler scheduler;

        public ObserveOnObserver(CompletableObserver completableObserver, Scheduler scheduler) {
            this.downstream = new AtomicReference<CompletableObserver>(completableObserver);
            this.scheduler = scheduler;
        }

        @Override
        public final void onComplete() {
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // setOnce rejects a second upstream, so the downstream gets onSubscribe only once,
            // with this object as its handle.
            if (DisposableHelper.setOnce(this, disposable)) {
                ((CompletableObserver) this.downstream.get()).onSubscribe(this);
            }
        }

        @Override public final boolean isDisposed() { return DisposableHelper.isDisposed(get()); }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final void onError(Throwable th) {
            // error is written before scheduling, so run sees it and calls onError instead of
            // onComplete.
            this.error = th;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void run() {
            Throwable th = this.error;
            if (th != null) {
                // Cleared before delivery so this object no longer holds the throwable.
                this.error = null;
                ((CompletableObserver) this.downstream.get()).onError(th);
            } else {
                ((CompletableObserver) this.downstream.get()).onComplete();
            }
        }
    }
}
