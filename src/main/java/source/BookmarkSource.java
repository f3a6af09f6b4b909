package source;

import entity.Bookmark;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

import org.reactivestreams.Subscriber;

/**
 * The stored bookmarks, read when subscribed (on the scheduler the subscriber picks): an RxJava 2
 * Flowable of the bookmark list.
 */
public final class BookmarkSource extends Flowable<List<Bookmark>> {
    private final Callable<List<Bookmark>> query;

    public BookmarkSource(Callable<List<Bookmark>> query) {
        this.query = query;
    }

    @Override
    protected void subscribeActual(Subscriber<? super List<Bookmark>> subscriber) {
        Flowable.fromCallable(this.query).subscribe(subscriber);
    }
}
