package consumers;

/**
 * The Downloads tab's list pipeline step under the name ResultCallback2 uses (kind 2: the stored
 * downloads filtered, turned into rows and ordered): app.ui.actions.ErrorConsumer, by delegation.
 */
public final class ErrorConsumer implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {

    public final app.ui.actions.ErrorConsumer delegate;

    public ErrorConsumer(Object target, int kind) {
        this.delegate = new app.ui.actions.ErrorConsumer(target, kind);
    }

    @Override
    public Object apply(Object value) {
        return delegate.apply(value);
    }

    @Override
    public void accept(Object value) {
        delegate.accept(value);
    }
}
