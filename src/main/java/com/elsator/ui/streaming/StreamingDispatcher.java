package com.elsator.ui.streaming;

import java.util.List;

import app.player.intents.DownloadListAdapter;

/**
 * The value half of the Downloads list's reload (ResultCallback2 kind 6, RxJava 2): kind 3, the
 * only one created, hands the ordered rows to the list's adapter.
 */
public final class StreamingDispatcher implements io.reactivex.functions.Consumer<Object> {

    public final Object target;
    public final int kind;

    public StreamingDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ((DownloadListAdapter) target).setItems((List) value);
    }
}
