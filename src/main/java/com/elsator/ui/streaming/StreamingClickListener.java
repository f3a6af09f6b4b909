package com.elsator.ui.streaming;

import android.app.Dialog;
import android.view.View;

/**
 * The name settings.ui.GdprClickListener uses for the GDPR dialog's accept button: closes the
 * dialog, as DismissDialogClickListener does for every kind.
 */
public final class StreamingClickListener implements View.OnClickListener {
    private final DismissDialogClickListener delegate;

    public StreamingClickListener(Dialog dialog, int kind) {
        this.delegate = new DismissDialogClickListener(dialog, kind);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
