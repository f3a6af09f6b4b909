package com.elsator.ui.streaming;

import android.app.Dialog;
import android.view.View;

/**
 * The name settings.ui.GdprClickListener uses for the GDPR dialog's accept button: closes the
 * dialog, as DismissDialogClickListener does for every kind. app.player.MovieListAdapter uses it
 * (kind, row holder, title) for a tap on an up-next title: MultiActionClickListener's default kind
 * fetches and plays it.
 */
public final class StreamingClickListener implements View.OnClickListener {
    private final View.OnClickListener delegate;

    public StreamingClickListener(Dialog dialog, int kind) {
        this.delegate = new DismissDialogClickListener(dialog, kind);
    }

    public StreamingClickListener(int kind, Object holder, Object item) {
        this.delegate = new MultiActionClickListener(kind,
                new app.player.CountdownTimer.StreamFetchCallback(((app.player.MovieListAdapter.MovieViewHolder) holder).adapter), item);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
