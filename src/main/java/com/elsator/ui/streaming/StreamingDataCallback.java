package com.elsator.ui.streaming;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The value half of a details screen's request (kind 1: the favorite-state check): the name under
 * which the screen builds StreamingCallbackAdapter of the same kind, which posts the answer to the
 * view model's LiveData that the screen observes.
 */
public class StreamingDataCallback implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;
    public final StreamingCallbackAdapter adapter;

    public StreamingDataCallback(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
        this.adapter = new StreamingCallbackAdapter(liveData, kind);
    }

    @Override
    public void accept(Object value) {
        adapter.accept(value);
    }
}
