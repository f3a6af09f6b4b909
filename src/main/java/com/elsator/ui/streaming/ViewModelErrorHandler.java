package com.elsator.ui.streaming;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The streaming screens' name for errors.ViewModelErrorHandler: logs a failed request of the view
 * model; the LiveData keeps its last value.
 */
public final class ViewModelErrorHandler implements Consumer<Throwable> {
    private final errors.ViewModelErrorHandler handler;

    public ViewModelErrorHandler(Object viewModel, int kind) {
        this.handler = new errors.ViewModelErrorHandler(viewModel, kind);
    }

    @Override
    public void accept(Throwable throwable) {
        handler.accept(throwable);
    }
}
