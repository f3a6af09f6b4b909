package handlers;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * The error half of a view model's request (kind 0: the movie screen's view model): logs the
 * message and then the cause, as app.ui.actions.ErrorConsumer kind 0 does.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final Object viewModel;
    public final int kind;

    public ErrorConsumer(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.i("In onError()%s", throwable.getMessage());
        Timber.w(throwable.getCause());
    }
}
