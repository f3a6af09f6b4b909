/*
 * Applies a popup menu choice for the current title to the Cast queue. The title's MediaInfo is
 * wrapped in an autoplaying queue item. The player's shared CastQueueManager then decides between
 * loading it alone, inserting or appending it around the current item, or reloading the detached
 * stored items together with it. Play now finally opens the expanded controls screen. Play next
 * and add to queue on the attached path confirm with a toast built from the player's context.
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

public final class QueueMenuListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final StreamPlayer.QueueHolder owner;

    public final MediaInfo mediaInfo;
    public final RemoteMediaClient castClient;

    public QueueMenuListener(StreamPlayer.QueueHolder owner, MediaInfo mediaInfo, RemoteMediaClient castClient) {
        this.owner = owner;
        this.mediaInfo = mediaInfo;
        this.castClient = castClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String str;
        StreamPlayer player = owner.player;
        CastQueueManager queueManager = CastQueueManager.getInstance(player.context);
        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
        builder.setAutoplay(true);
        builder.setPreloadTime(20);
        MediaQueueItem mediaQueueItem = builder.build();
        MediaQueueItem[] mediaQueueItemArray = new MediaQueueItem[]{mediaQueueItem};
        // Both values are read once and reused below, so every branch sees the same detached flag
        // and list.
        boolean detached = queueManager.detached;
        CopyOnWriteArrayList<MediaQueueItem> copyOnWriteArrayList = queueManager.items;
        // Entered when the queue is attached, or when it is detached and empty.
        if (!detached || copyOnWriteArrayList.size() <= 0) {
            if (copyOnWriteArrayList.size() == 0) {
                // With an empty list, any menu id, recognised or not, loads a one-item queue
                // starting at index 0 and counts as handled.
                castClient.queueLoad(mediaQueueItemArray, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                str = null;
            } else {
                // currentItem has to be set whenever the list has items, since every insert below
                // is placed relative to its id.
                int itemId = queueManager.currentItem.getItemId();
                if (menuItem.getItemId() == R.id.action_play_now) {
                    // Starts the new item right away at the current position. str stays null, so
                    // no toast follows.
                    castClient.queueInsertAndPlayItem(mediaQueueItem, itemId, null);
                    str = null;
                } else if (menuItem.getItemId() == R.id.action_play_next) {
                    int currentIndex = queueManager.getPositionByItemId(itemId);
                    int index = currentIndex + 1;
                    // Example: with 4 items and the current one last at index 3, the item is
                    // appended. With the current one at index 0, it is inserted before index 1,
                    // right after the current item.
                    if (currentIndex == copyOnWriteArrayList.size() - 1) {
                        castClient.queueAppendItem(mediaQueueItem, null);
                    } else {
                        MediaQueueItem mediaQueueItem1 = queueManager.getItem(index);
                        castClient.queueInsertItems(mediaQueueItemArray, mediaQueueItem1.getItemId(), null);
                    }
                    str = player.context.getString(R.string.queue_item_added_to_play_next);

                } else if (menuItem.getItemId() != R.id.action_add_to_queue) {
                    // Menu ids other than the three queue actions are reported as not handled.
                    return false;
                } else {
                    castClient.queueAppendItem(mediaQueueItem, null);
                    str = player.context.getString(R.string.queue_item_added_to_queue);
                }
            }
        } else if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
            MediaQueueItem[] mediaQueueItems = CastQueueItems.buildQueue(copyOnWriteArrayList, mediaQueueItem);
            // The rebuilt queue starts playing at index equal to the stored item count, for
            // example index 3 after three stored items.
            castClient.queueLoad(mediaQueueItems, copyOnWriteArrayList.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            str = null;
        } else {
            // Play next on a detached queue with items is not handled and returns false.
            return false;
        }

        // Runs after any successful path for play now, including the empty-queue load.
        if (menuItem.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(player.context, ExpandedControlsActivity.class);
            player.context.startActivity(intent);
        }
        // Only play next and add to queue on the attached path set str, so only they show a toast.
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(player.context, str, 0).show();
        }
        return true;
    }
}
