/*
 * Adds one cast media item to the receiver's queue according to the popup menu item chosen. Each
 * tap wraps the stored MediaInfo in an autoplaying queue item. It then checks which of three queue
 * states CastQueueManager holds: detached with items, empty, or attached with items. It issues the
 * matching RemoteMediaClient call for that state. Play now then opens the expanded cast controls,
 * while play next and add to queue confirm with a toast.
 */
package app.home;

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
import castitems.CastQueueItems;
import androidx.appcompat.widget.PopupMenu;

public final class QueueMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final CastSessionHandler.EpisodeHolder parent;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteClient;

    public QueueMenuItemListener(CastSessionHandler.EpisodeHolder episodeHolder, MediaInfo mediaInfo, RemoteMediaClient remoteClient) {
        this.parent = episodeHolder;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        CastSessionHandler holder = this.parent.getOuter();

        String toastMsg = null;

        CastQueueManager queueManager = CastQueueManager.getInstance(holder.context);
        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
        builder.setAutoplay(true);
        // The receiver starts preloading this item 20 seconds before the item ahead of it ends.
        builder.setPreloadTime(20);
        MediaQueueItem newItem = builder.build();

        MediaQueueItem[] newItems = new MediaQueueItem[1];
        newItems[0] = newItem;

        // Detached with items: play now and add to queue both reload the queue from
        // CastQueueItems.withAppended(existing, new). Playback starts at the old item count, e.g.
        // 3 existing items start at index 3. Other menu items are not handled.
        if (queueManager.detached && queueManager.items.size() > 0) {
            CopyOnWriteArrayList<MediaQueueItem> existingItems = queueManager.items;

            if (item.getItemId() == R.id.action_play_now || item.getItemId() == R.id.action_add_to_queue) {
                this.remoteClient.queueLoad(CastQueueItems.withAppended(existingItems, newItem), queueManager.items.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            } else {
                return false;
            }
        } else if (queueManager.items.size() == 0) {
            this.remoteClient.queueLoad(newItems, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        } else {
            // currentItemIndex holds the current item's queue item id, which the Cast calls
            // expect, not a list position.
            int currentItemIndex = queueManager.currentItem.getItemId();

            if (item.getItemId() == R.id.action_play_now) {
                // Inserts the new item before the current item and plays it straight away.
                this.remoteClient.queueInsertAndPlayItem(newItem, currentItemIndex, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                // positionOf maps the id to a list position. At the last position, e.g. 4 of 5
                // items, the item is appended. Otherwise it goes before the item at position + 1,
                // so it plays next.
                int nextItemIndex = queueManager.positionOf(currentItemIndex);

                if (nextItemIndex == queueManager.items.size() - 1) {
                    this.remoteClient.queueAppendItem(newItem, null);

                } else {
                    MediaQueueItem nextItem = queueManager.itemAt(nextItemIndex + 1);
                    this.remoteClient.queueInsertItems(newItems, nextItem.getItemId(), null);
                }

                toastMsg = holder.context.getString(R.string.queue_item_added_to_play_next);
            } else if (item.getItemId() == R.id.action_add_to_queue) {
                this.remoteClient.queueAppendItem(newItem, null);

                toastMsg = holder.context.getString(R.string.queue_item_added_to_queue);
            } else {
                return false;
            }
        }

        // Play now opens the expanded controls in every queue state, including the detached and
        // empty ones.
        if (item.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(holder.context, ExpandedControlsActivity.class);
            holder.context.startActivity(intent);
        }

        // Only play next and add to queue on an attached queue set a message, so every other path
        // shows no toast.
        if (!TextUtils.isEmpty(toastMsg)) {
            Toast.makeText(holder.context, toastMsg, Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
