package errors;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * The error half of a view model's request (the kind tells which request of the screen): logs the
 * failure; the LiveData keeps its last value.
 */
public final class ViewModelErrorHandler implements Consumer<Throwable> {
    public final Object viewModel;
    public final int kind;

    public ViewModelErrorHandler(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.i("In onError()%s", throwable.getMessage());
        Timber.w(throwable.getCause());
    }
}
