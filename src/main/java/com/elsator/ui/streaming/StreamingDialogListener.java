package com.elsator.ui.streaming;

import android.app.Dialog;
import android.view.View;

/**
 * DialogOptionClickListener under the name the history list's delete dialog uses (kind 1: the
 * title leaves the watch history, the dialog closes).
 */
public final class StreamingDialogListener implements View.OnClickListener {
    public final DialogOptionClickListener listener;

    public StreamingDialogListener(Object first, Object second, Dialog dialog, int kind) {
        this.listener = new DialogOptionClickListener(first, second, dialog, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
