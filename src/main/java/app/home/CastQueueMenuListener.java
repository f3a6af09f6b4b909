/*
 * Handles the play now, play next and add to queue popup choices for one episode. It wraps the
 * episode's MediaInfo in a Cast queue item and sends the matching queue command to the remote
 * media client. The shared CastQueueManager state picks the path. An empty queue loads the item
 * alone. An attached queue with items gets an insert or append placed relative to the current
 * item. A detached queue that still holds items is reloaded whole with the new item. Play now then
 * opens the expanded controls screen.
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

import castqueue.CastQueueManager;
import castitems.CastQueueItems;

public final class CastQueueMenuListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    public final EpisodeAdapter.EpisodeViewHolder owner;

    public final MediaInfo mediaInfo;
    public final RemoteMediaClient castClient;

    public CastQueueMenuListener(EpisodeAdapter.EpisodeViewHolder owner, MediaInfo mediaInfo, RemoteMediaClient castClient) {
        this.owner = owner;
        this.mediaInfo = mediaInfo;
        this.castClient = castClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EpisodeAdapter adapter = owner.adapter;
        CastQueueManager queueManager = CastQueueManager.getInstance(adapter.activity);

        // Autoplay lets the receiver start the item on its own when it becomes current, and the
        // preload time is set to 20.
        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
        builder.setAutoplay(true);
        builder.setPreloadTime(20);
        MediaQueueItem mediaQueueItem = builder.build();
        MediaQueueItem[] mediaQueueItemArray = new MediaQueueItem[]{mediaQueueItem};

        Object obj = null;
        // This branch runs when the queue is attached, or detached but empty. Only a detached
        // queue that still holds items falls through to the rebuild branch below.
        if (!queueManager.detached || queueManager.items.size() <= 0) {
            if (queueManager.items.size() == 0) {
                // With no items, any menu choice, even an unrecognised id, loads a one-item queue
                // at start index 0 and returns true. No toast follows because obj stays null.
                castClient.queueLoad(mediaQueueItemArray, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            } else {
                // currentItem must be non-null whenever items exist, because its id anchors every
                // insert in this branch.
                int currentItemId = queueManager.currentItem.getItemId();
                if (menuItem.getItemId() == R.id.action_play_now) {
                    castClient.queueInsertAndPlayItem(mediaQueueItem, currentItemId, null);
                } else if (menuItem.getItemId() == R.id.action_play_next) {
                    // Getting index of the next item
                    int currentIndex = queueManager.getPositionByItemId(currentItemId);
                    int index = currentIndex + 1;
                    // Example: with 3 items and the current one at index 2, currentIndex is size -
                    // 1, so the item is appended. At index 0 it is inserted before the item at
                    // index 1, which puts it right after the current one.
                    if (currentIndex == queueManager.items.size() - 1) {
                        castClient.queueAppendItem(mediaQueueItem, null);
                    } else {
                        MediaQueueItem mediaQueueItem1 = queueManager.getItem(index);
                        castClient.queueInsertItems(mediaQueueItemArray, mediaQueueItem1.getItemId(), null);
                    }
                    obj = adapter.activity.getString(R.string.queue_item_added_to_play_next);
                } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                    castClient.queueAppendItem(mediaQueueItem, null);
                    obj = adapter.activity.getString(R.string.queue_item_added_to_queue);
                } else {
                    // An unrecognised menu id reports the click as not handled.
                    return false;
                }
            }
        } else if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
            // Adding Multiple video queue
            MediaQueueItem[] mediaQueueItems = CastQueueItems.buildQueue(queueManager.items, mediaQueueItem);
            // Playback of the rebuilt queue starts at index items.size(); with 4 stored items,
            // that is index 4. Play next is not offered on this path and returns false below.
            castClient.queueLoad(mediaQueueItems, queueManager.items.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            obj = null;
        } else {
            return false;
        }
        // Also runs for play now after the empty-queue load and the rebuild load, not only after
        // the insert.
        if (menuItem.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(adapter.activity, ExpandedControlsActivity.class);
            adapter.activity.startActivity(intent);
        }
        // obj is set only by play next and add to queue on the attached path, so every other path
        // shows no toast.
        if (!TextUtils.isEmpty((String) obj)) {
            Toast.makeText(adapter.activity, (String) obj, 0).show();
        }
        return true;
    }
}
