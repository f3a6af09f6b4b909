package observers;

import io.reactivex.rxjava3.core.Observer;

/** An observer of one request's result (the Home rows' details openers: AnimeDetailsOpener, SerieDetailsOpener). */
public interface ResultObserver<T> extends Observer<T> {
    /** onSubscribe under the name the subtitle observers (SubtitleSelector, SubtitleFetchCallback) write. */
    default void onCancel(subscriptions.StreamHandle handle) {
    }

    /** onComplete under the name the subtitle observers write. */
    default void onStart() {
    }

    /** onNext under the name the subtitle observers write. */
    default void onLoaded(Object value) {
    }

    @Override
    default void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        onCancel(new subscriptions.StreamHandle(d));
    }

    @Override
    default void onNext(T value) {
        onLoaded(value);
    }

    @Override
    default void onComplete() {
        onStart();
    }
}
