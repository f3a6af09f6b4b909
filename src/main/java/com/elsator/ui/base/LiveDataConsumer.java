package com.elsator.ui.base;

import androidx.lifecycle.MutableLiveData;

import com.elsator.ui.streaming.StreamingDataCallback;

/**
 * StreamingDataCallback under the name the movie screen's feedback request uses (kind 1: the
 * answer is posted to the view model's LiveData).
 */
public final class LiveDataConsumer extends StreamingDataCallback {
    public LiveDataConsumer(MutableLiveData liveData, int kind) {
        super(liveData, kind);
    }
}
