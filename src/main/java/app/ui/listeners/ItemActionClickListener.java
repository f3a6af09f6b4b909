package app.ui.listeners;

import android.view.View;

import app.player.intents.DownloadItem;
import app.player.intents.DownloadListAdapter;

/**
 * Pause/resume button of an active download row: hands the row's item to the list's
 * ItemActionListener (onPrimaryAction). kind is the caller's click number (the list passes 3); with
 * no listener the click is ignored.
 */
public final class ItemActionClickListener implements View.OnClickListener {
    public final int kind;
    public final DownloadListAdapter.ItemActionListener listener;
    public final DownloadItem item;

    public ItemActionClickListener(int kind, DownloadListAdapter.ItemActionListener listener, DownloadItem item) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            this.listener.onPrimaryAction(this.item);
        }
    }
}
