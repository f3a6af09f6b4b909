package com.elsator.ui.streaming;

/** StreamingErrorCallback under the name the movie details observer uses. */
public class StreamingErrorConsumer extends StreamingErrorCallback {
    public StreamingErrorConsumer(Object viewModel, int kind) {
        super(viewModel, kind);
    }
}
