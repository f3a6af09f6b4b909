/*
 * Plays or queues one media item on the cast device from a popup menu. It reads the current queue
 * from the shared queue manager and changes the remote queue through the client. An empty queue is
 * replaced by the item. A non-empty queue is edited in place around the current entry, unless the
 * manager requests a rebuild. In that case the queue is reloaded with the item appended. Play now
 * also opens the expanded controls.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.elsator.R;
import com.elsator.ui.player.cast.ExpandedControlsActivity;

import castqueue.CastQueueManager;
import castitems.CastQueueItems;

/** Popup menu listener that plays or queues a media item on the cast device. */
public final class CastQueueMenuListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final MovieListAdapter host;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient client;

    public CastQueueMenuListener(MovieListAdapter host2, MediaInfo mediaInfo2, RemoteMediaClient remoteMediaClient) {
        this.host = host2;
        this.mediaInfo = mediaInfo2;
        this.client = remoteMediaClient;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        CharSequence message;
        Context context = this.host.activity;
        CastQueueManager manager = CastQueueManager.getInstance(context);
        // One-element array and single item serve the different client calls below.
        MediaQueueItem item2 = new MediaQueueItem.Builder(this.mediaInfo).setAutoplay(true).setPreloadTime(20).build();
        boolean isQueueModified = false;
        MediaQueueItem[] newItems = {item2};
        if (!manager.shouldRebuildQueue || manager.queueItems.size() <= 0) {
            if (manager.queueItems.size() == 0) {
                // This runs for any menu id, unknown ones included, and the method then returns
                // true from the tail.
                this.client.queueLoad(newItems, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            } else {
                // An item id, passed straight to queueInsertAndPlayItem so the new item goes in
                // before the current one and starts playing.
                int index = manager.currentItem.getItemId();
                if (item.getItemId() == R.id.action_play_now) {
                    this.client.queueInsertAndPlayItem(item2, index, null);
                    message = null;
                } else if (item.getItemId() == R.id.action_play_next) {
                    // If the current entry is the last, appending is the only way to place the
                    // item after it. Otherwise it is inserted before the following entry's id.
                    int index2 = manager.indexOfItem(index);
                    if (index2 == manager.queueItems.size() - 1) {
                        this.client.queueAppendItem(item2, null);
                    } else {
                        this.client.queueInsertItems(newItems, manager.getItem(index2 + 1).getItemId(), null);
                    }
                    message = context.getString(R.string.queue_item_added_to_play_next);
                    isQueueModified = true;
                } else if (item.getItemId() == R.id.action_add_to_queue) {
                    this.client.queueAppendItem(item2, null);
                    message = context.getString(R.string.queue_item_added_to_queue);
                    isQueueModified = true;
                } else {
                    return false;
                }
                if (item.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                // Play now leaves the message null and never sets the flag, so only the two queue
                // entries toast.
                if (isQueueModified && !TextUtils.isEmpty(message)) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        } else if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
            // Play next is not handled while a rebuild is requested.
            return false;
        } else {
            // Rebuild path: the start index equals the old size, the new item's position. So both
            // play now and add to queue begin playing the added item. Example: 2 items give a
            // 3-item load starting at 2.
            this.client.queueLoad(CastQueueItems.append(manager.queueItems, item2), manager.queueItems.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        }
        message = null;
        if (item.getItemId() == R.id.action_play_now) {
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        }
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
