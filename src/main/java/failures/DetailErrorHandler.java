package failures;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * The error half of a detail view model's request, under the name the comment observers use: logs
 * the message and then the cause, as app.ui.actions.ErrorConsumer kind 0 does for the movie screen.
 */
public final class DetailErrorHandler implements Consumer<Throwable> {
    public final Object viewModel;
    public final int kind;

    public DetailErrorHandler(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.i("In onError()%s", throwable.getMessage());
        Timber.w(throwable.getCause());
    }
}
