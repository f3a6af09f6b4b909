package com.elsator.ui.streaming;

import android.view.View;

/**
 * MultiActionClickListener under the name the live TV details observer uses (action 0: the report
 * dialog of the channel).
 */
public final class StreamingClickDispatcher implements View.OnClickListener {
    public final MultiActionClickListener listener;

    public StreamingClickDispatcher(int action, Object target, Object argument) {
        this.listener = new MultiActionClickListener(action, target, argument);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
