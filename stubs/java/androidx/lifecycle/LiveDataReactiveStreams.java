// Stand-in for androidx.lifecycle:lifecycle-reactivestreams, which no registry here serves: the one call
// the app makes (StreamingDetailViewModel), a LiveData that follows a reactive-streams Publisher.
package androidx.lifecycle;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class LiveDataReactiveStreams {

    private LiveDataReactiveStreams() {
    }

    /** A LiveData that subscribes to the publisher while it has active observers and posts each item. */
    public static <T> LiveData<T> fromPublisher(Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    private static final class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        private final AtomicReference<Subscription> subscription = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            publisher.subscribe(new Subscriber<T>() {
                @Override
                public void onSubscribe(Subscription s) {
                    if (subscription.compareAndSet(null, s)) s.request(Long.MAX_VALUE);
                    else s.cancel();
                }

                @Override
                public void onNext(T item) {
                    postValue(item);
                }

                @Override
                public void onError(Throwable error) {
                    subscription.set(null);
                    throw new RuntimeException("LiveData does not handle errors; the publisher failed", error);
                }

                @Override
                public void onComplete() {
                    subscription.set(null);
                }
            });
        }

        @Override
        protected void onInactive() {
            Subscription s = subscription.getAndSet(null);
            if (s != null) s.cancel();
        }
    }
}
