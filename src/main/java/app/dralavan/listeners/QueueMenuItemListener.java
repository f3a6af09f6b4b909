/*
 * Handles the play now, play next and add to queue menu items for a Cast media item. It wraps the
 * MediaInfo in an autoplaying queue item and tells the RemoteMediaClient where to place it, based
 * on the queue tracked locally in CastQueueManager. Play now also opens ExpandedControlsActivity.
 * Play next and add to queue show a toast only when the manager is inactive and its queue is
 * non-empty. Returning false tells the popup menu that the item was not handled.
 */
package app.dralavan.listeners;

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

import java.util.concurrent.CopyOnWriteArrayList;

import castqueue.CastQueueManager;
import androidx.appcompat.widget.PopupMenu;
import castitems.CastQueueItems;

public final class QueueMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final StreamController.StreamOptions context;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteClient;

    public QueueMenuItemListener(StreamController.StreamOptions context, 
                                 MediaInfo mediaInfo, 
                                 RemoteMediaClient remoteClient) {
        this.context = context;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteClient;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Context context = this.context.fragment.context;
        RemoteMediaClient client = this.remoteClient;
        CastQueueManager queueManager = CastQueueManager.getInstance(context);

        // Build media queue item
        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(this.mediaInfo);
        builder.setAutoplay(true);
        builder.setPreloadTime(20);
        MediaQueueItem newItem = builder.build();

        MediaQueueItem[] singleItemArray = new MediaQueueItem[]{newItem};
        CopyOnWriteArrayList<MediaQueueItem> queue = queueManager.queue;
        String message = null;

        // There are three cases. An empty local queue loads the new item alone at start index 0,
        // whatever menu item was chosen. A non-empty queue with an inactive manager edits the
        // remote queue in place. An active manager with items rebuilds the whole queue.
        if (!queueManager.active || queue.size() <= 0) {
            // Queue is empty or queue manager not active
            if (queue.size() == 0) {
                client.queueLoad(singleItemArray, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            } else {
                // current.position is passed below as the item id before which the play-now item
                // is inserted and started.
                int currentIndex = queueManager.current.position;
                if (item.getItemId() != R.id.action_play_now) {
                    if (item.getItemId() == R.id.action_play_next) {
                        int currentItemPos = queueManager.indexOf(currentIndex);
                        // When the current item is last there is nothing to insert before, so the
                        // new item is appended. With 4 items and the current one at position 1, it
                        // goes before the item at position 2; with the current one at position 3,
                        // it is appended.
                        if (currentItemPos == queue.size() - 1) {
                            client.queueAppendItem(newItem, null);
                        } else {
                            int nextItemId = queueManager.itemAt(currentItemPos + 1).getItemId();
                            client.queueInsertItems(singleItemArray, nextItemId, null);
                        }
                        message = context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (item.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        client.queueAppendItem(newItem, null);
                        message = context.getString(R.string.queue_item_added_to_queue);
                    }
                } else {
                    client.queueInsertAndPlayItem(newItem, currentIndex, null);
                }
            }
        } else {
            // Queue manager is active and queue has items
            if (item.getItemId() == R.id.action_play_now || 
                item.getItemId() == R.id.action_add_to_queue) {
                // The queue is reloaded from CastQueueItems.create's array, starting at the index
                // equal to the old queue length, e.g. 3 for a 3-item queue. No toast is shown
                // here, and play next falls to the false return.
                MediaQueueItem[] queueItems = CastQueueItems.create(queue, newItem);
                int queueSize = queue.size();
                client.queueLoad(queueItems, queueSize, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            } else {
                return false;
            }
        }

        // Open expanded controls if "Play Now" was selected
        if (item.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(context, ExpandedControlsActivity.class);
            context.startActivity(intent);
        }

        // Show toast if there's a message
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
