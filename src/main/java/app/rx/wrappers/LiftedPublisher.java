/*
 * Wraps a Reactive Streams Publisher as an RxJava Flowable. Each subscription hands the downstream
 * subscriber to a new SubscriptionForwarder, which the wrapped source then drives directly. As a
 * FlowableConverter, apply wraps a given Flowable the same way.
 */
package app.rx.wrappers;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Subscriber;

import io.reactivex.rxjava3.core.FlowableConverter;
import org.reactivestreams.Publisher;

import org.reactivestreams.Subscriber;

public class LiftedPublisher<T> extends Flowable<T> implements FlowableConverter<T, Flowable<T>> {

    public final Publisher<T> source;

    public LiftedPublisher(Publisher<T> source) {
        this.source = source;
    }

    public static final LiftedPublisher<Object> EMPTY = new LiftedPublisher<>(null);

    @Override
    public LiftedPublisher apply(Flowable operator) {
        return new LiftedPublisher<>(operator);
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        // Each subscriber gets its own forwarder, so concurrent subscribers keep separate upstream
        // subscriptions.
        final SubscriptionForwarder forwarder = new SubscriptionForwarder<>((Subscriber) subscriber);
        source.subscribe(forwarder);
    }
}
