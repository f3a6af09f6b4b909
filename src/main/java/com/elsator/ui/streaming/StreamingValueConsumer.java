package com.elsator.ui.streaming;

import androidx.lifecycle.MutableLiveData;

/** StreamingDataCallback under the name the movie details observer uses. */
public class StreamingValueConsumer extends StreamingDataCallback {
    public StreamingValueConsumer(MutableLiveData liveData, int kind) {
        super(liveData, kind);
    }
}
