/*
 * Adds to a shared AtomicLong without wrapping past Long.MAX_VALUE. As an Observer, all four of
 * its callbacks do nothing, so subscribing it just absorbs a stream's events.
 */
package app.splash;

import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

// Fichier : CounterUtils.java
public final class CounterUtils implements Observer {
    private static final long MAX = Long.MAX_VALUE;

    /**
     * Retries compareAndSet until no other thread wrote in between. For example, MAX-1 plus 5
     * wraps negative, so MAX is stored and then kept by every later call.
     */
    public static void addClamped(AtomicLong counter, long delta) {
        long current;
        long updated;
        do {
            current = counter.get();
            if (current == MAX) return;

            long sum = current + delta;
            // une somme négative signale un dépassement : on plafonne à MAX
            updated = (sum < 0L) ? MAX : sum;
        } while (!counter.compareAndSet(current, updated));
    }

    @Override
    public void onComplete() {}

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(Object o) {}

    @Override
    public void onError(Throwable throwable) {}
}
