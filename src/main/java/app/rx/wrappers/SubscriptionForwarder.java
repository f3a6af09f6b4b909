package app.rx.wrappers;

import streams.StreamSubscriber;

import ops.OriginObserver;

import flow.Upstream;

/**
 * Passes every signal straight through and hands itself downstream as the subscription, forwarding
 * request and cancel upstream.
 */
public final class SubscriptionForwarder<T> implements OriginObserver<T>, StreamSubscriber<T>, Upstream {

    public final StreamSubscriber downstream;

    public Upstream subscription;

    public SubscriptionForwarder(StreamSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Upstream subscription) {
        this.subscription = subscription;
        // The subscription is stored before downstream is told, so a request made in onSubscribe
        // already finds it.
        downstream.onSubscribe(this);
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void request(long n) {
        // Throws NullPointerException if called before onSubscribe.
        subscription.request(n);
    }

    @Override
    public void cancel() {
        subscription.cancel();
    }
}
