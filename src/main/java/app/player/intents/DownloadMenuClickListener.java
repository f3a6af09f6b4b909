package app.player.intents;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

/**
 * The popup menu of a download row (R.menu.download_item_popup): the picked menu item's id is the
 * action handed to the list's DownloadActionListener for that download.
 */
public final class DownloadMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadListAdapter.DownloadActionListener listener;
    public final DownloadItem item;

    public DownloadMenuClickListener(DownloadListAdapter.DownloadActionListener listener, DownloadItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        listener.onActionSelected(menuItem.getItemId(), item);
        return true;
    }
}
