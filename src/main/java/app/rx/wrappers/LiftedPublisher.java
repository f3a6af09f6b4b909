package app.rx.wrappers;

import streams.Pipeline;
import streams.StreamSubscriber;

import ops.Converter;
import ops.Origin;

import flow.Downstream;

/**
 * Pipeline over an Origin; each subscriber is wrapped in a forwarder.
 */
public class LiftedPublisher<T> extends Pipeline<T> implements Converter<T, Pipeline<T>> {

    public final Origin<T> source;

    public LiftedPublisher(Origin<T> source) {
        this.source = source;
    }

    /**
     * Built with a null source, so subscribing to it throws NullPointerException.
     */
    public static final LiftedPublisher<Object> EMPTY = new LiftedPublisher<>(null);

    @Override
    public LiftedPublisher lift(Origin operator) {
        // Returns a new publisher over the operator; the current source is not used.
        return new LiftedPublisher<>(operator);
    }

    @Override
    public void subscribeActual(Downstream<? super T> subscriber) {
        final SubscriptionForwarder forwarder = new SubscriptionForwarder<>((StreamSubscriber) subscriber);
        // Each subscription gets its own forwarder, so subscriptions share no state.
        source.subscribe(forwarder);
    }
}
