/*
 * Passes every onNext, onError and onComplete from an upstream source unchanged to the downstream
 * subscriber. It also acts as that subscriber's Subscription, so request and cancel go straight to
 * the upstream one.
 */
package app.rx.wrappers;

import org.reactivestreams.Subscriber;

import io.reactivex.rxjava3.core.FlowableSubscriber;

import org.reactivestreams.Subscription;

public final class SubscriptionForwarder<T> implements FlowableSubscriber<T>, Subscriber<T>, Subscription {

    public final Subscriber downstream;

    public Subscription subscription;

    public SubscriptionForwarder(Subscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // The subscription is stored before downstream.onSubscribe runs, because downstream may
        // call request from inside it. A request or cancel that comes before this point finds a
        // null subscription.
        this.subscription = subscription;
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
        subscription.request(n);
    }

    @Override
    public void cancel() {
        subscription.cancel();
    }
}
