package app.rx;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An Observer that hands every event to another one: the base of the classes that stand for an
 * existing callback under the name their callers use.
 */
public class DelegatingObserver implements Observer<Object> {
    private final Observer<Object> delegate;

    @SuppressWarnings("unchecked")
    public DelegatingObserver(Observer<?> delegate) {
        this.delegate = (Observer<Object>) delegate;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        delegate.onSubscribe(disposable);
    }

    @Override
    public void onNext(Object item) {
        delegate.onNext(item);
    }

    @Override
    public void onError(Throwable throwable) {
        delegate.onError(throwable);
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }
}
