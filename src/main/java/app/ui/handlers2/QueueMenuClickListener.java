/*
 * Acts on a queue popup-menu choice for a cast MediaInfo by wrapping it in a MediaQueueItem and
 * sending it to the RemoteMediaClient. CastQueueManager's shared state decides how this happens.
 * With a detached, non-empty queue, the local list plus the new item is loaded. With an empty
 * list, only the new item is loaded. Otherwise the item is inserted, placed next, or appended
 * relative to the current item. Play now then opens ExpandedControlsActivity, and placing next or
 * appending also shows a toast.
 */
package app.ui.handlers2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import castqueue.CastQueueManager;
import castitems.CastQueueItems;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.elsator.R;
import com.elsator.ui.player.cast.ExpandedControlsActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class QueueMenuClickListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    public final SerieDetailsFragment.PlayerHolder bridge;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient client;

    public QueueMenuClickListener(SerieDetailsFragment.PlayerHolder bridge, MediaInfo mediaInfo, RemoteMediaClient client) {
        this.bridge = bridge;
        this.mediaInfo = mediaInfo;
        this.client = client;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Context context = bridge.outer.context;

        CastQueueManager castQueueManager = CastQueueManager.getInstance(context);

        MediaQueueItem.Builder queueItemBuilder = new MediaQueueItem.Builder(mediaInfo);
        queueItemBuilder.setAutoplay(true);
        // Autoplay moves on to this item by itself, and the 20-second preload time lets the
        // receiver start loading it before the previous item ends.
        queueItemBuilder.setPreloadTime(20);
        MediaQueueItem queueItem = queueItemBuilder.build();

        MediaQueueItem[] queueItemsArray = { queueItem };

        boolean queueDetached = castQueueManager.queueDetached;
        CopyOnWriteArrayList<MediaQueueItem> clientQueue = castQueueManager.items;

        String toastString = null;

        if (queueDetached && clientQueue.size() > 0) {
            // The number of items in clientQueue is not zero.
            if (menuItem.getItemId() == R.id.action_play_now
                    || menuItem.getItemId() == R.id.action_add_to_queue) {
                MediaQueueItem[] loadQueueItems = CastQueueItems.withAppended(clientQueue, queueItem);
                // The start index is the old queue size, for example 3 for a three-item queue, so
                // playback does not restart from index 0 of the loaded array.
                client.queueLoad(loadQueueItems, clientQueue.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            } else {
                return false;
            }
        } else if (clientQueue.size() == 0) {
            // clientQueue is empty, so load the selected item and disregard actions from the menu.
            client.queueLoad(queueItemsArray, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        } else {
            // Reads currentItem, so this branch needs the manager to have a current item whenever
            // its queue is non-empty and attached.
            int currentItemId = castQueueManager.currentItem.getItemId();
            if (menuItem.getItemId() == R.id.action_play_now) {
                client.queueInsertAndPlayItem(queueItem, currentItemId, null);
            } else if (menuItem.getItemId() == R.id.action_play_next) {
                int currentIndex = castQueueManager.indexOfItemId(currentItemId);
                // When the current item is last, for example index 2 of 3, there is nothing to
                // insert before, so the new item is appended; otherwise it goes in front of the
                // item at index + 1.
                if (currentIndex == clientQueue.size() - 1) {
                    client.queueAppendItem(queueItem, null);
                } else {
                    MediaQueueItem nextItem = castQueueManager.getItem(currentIndex + 1);
                    client.queueInsertItems(queueItemsArray, nextItem.getItemId(), null);
                }
                toastString = context.getString(R.string.queue_item_added_to_play_next);
            } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                client.queueAppendItem(queueItem, null);
                toastString = context.getString(R.string.queue_item_added_to_queue);
            } else {
                return false;
            }
        }

        // Runs for every branch that gets here, including the empty-queue load, so play now opens
        // the expanded controls even when the menu action itself was ignored.
        if (menuItem.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(context, ExpandedControlsActivity.class);
            context.startActivity(intent);
        }

        if (!TextUtils.isEmpty(toastString)) {
            Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
