package com.elsator.ui.streaming;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * The error half of a details screen's request on a view model (kind 3: the favorite-state
 * check): logs the failure; the LiveData keeps its last value.
 */
public class StreamingErrorCallback implements Consumer<Throwable> {
    public final Object viewModel;
    public final int kind;

    public StreamingErrorCallback(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.i("In onError()%s", throwable.getMessage());
        Timber.w(throwable.getCause());
    }
}
