package com.elsator.ui.base;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The success half of a screen's request to the backend (the kind tells which request): the
 * answer becomes the LiveData's value.
 */
public final class BaseServerCallback implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public BaseServerCallback(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        liveData.setValue(value);
    }
}
