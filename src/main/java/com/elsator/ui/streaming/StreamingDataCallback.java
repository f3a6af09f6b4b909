package com.elsator.ui.streaming;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The value half of a details screen's request (kind 1: the favorite-state check): the answer is
 * posted to the view model's LiveData, which the screen observes.
 */
public class StreamingDataCallback implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public StreamingDataCallback(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object value) {
        liveData.setValue(value);
    }
}
