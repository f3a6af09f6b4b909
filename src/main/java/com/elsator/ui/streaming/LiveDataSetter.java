package com.elsator.ui.streaming;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The success half of a view model's request (the kind tells which request of the screen): the
 * answer becomes the LiveData's value.
 */
public final class LiveDataSetter implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataSetter(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        liveData.setValue(value);
    }
}
