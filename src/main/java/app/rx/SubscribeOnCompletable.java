/*
 * Completable operator that subscribes to its source on a Scheduler instead of the calling thread.
 * subscribeActual first hands the downstream a SubscribeOnObserver as its Disposable, then
 * schedules that observer; its run method subscribes to the source. Signals from the source pass
 * straight to the downstream on whatever thread emits them. Both the scheduled task and the
 * upstream Disposable are kept, so dispose cancels either one.
 */
package app.rx;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnCompletable extends Completable {

    public final Scheduler scheduler;
    public final Completable source;

    public SubscribeOnCompletable(Completable source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver(observer, this.source);
        // The downstream gets its handle before scheduling, so it can dispose even before the
        // source is subscribed.
        observer.onSubscribe(subscribeOnObserver);
        Disposable disposable = this.scheduler.scheduleDirect(subscribeOnObserver);
        SequentialDisposable sequentialDisposable = subscribeOnObserver.task;
        // Stores the scheduled task in task; if dispose has already run, replace disposes the new
        // task at once.
        DisposableHelper.replace(sequentialDisposable, disposable);
    }

    public static final class SubscribeOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        public final AtomicReference downstream;
        public final Completable source;
        public final SequentialDisposable task;

        public SubscribeOnObserver(CompletableObserver completableObserver, Completable completable) {
            this.downstream = new AtomicReference<CompletableObserver>(completableObserver);
            this.source = completable;
            this.task = new SequentialDisposable();
        }

        @Override
        public final void onComplete() {
            ((CompletableObserver) this.downstream.get()).onComplete();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Only keeps the upstream Disposable. No onSubscribe goes downstream here because the
            // downstream already received this observer.
            DisposableHelper.setOnce(this, disposable);
        }

        @Override public final boolean isDisposed() { return DisposableHelper.isDisposed(get()); }

        @Override
        public final void dispose() {
            // Cancels both the upstream subscription and the scheduled subscribe task, whichever
            // of them exist.
            DisposableHelper.dispose(this);
            SequentialDisposable sequentialDisposable = this.task;
            DisposableHelper.dispose(sequentialDisposable);
        }

        @Override
        public final void onError(Throwable th) {
            ((CompletableObserver) this.downstream.get()).onError(th);
        }

        @Override
        public final void run() {
            this.source.subscribe(this);
        }
    }
}
