/*
 * Turns a popup menu choice for one episode into a Cast queue command. The episode's MediaInfo
 * becomes an autoplaying queue item. The shared CastQueueManager's detached flag and item list
 * decide between three paths: loading a fresh one-item queue, inserting or appending around the
 * current item, or reloading the stored items with the new one. Play now afterwards opens the
 * expanded controls, and queue additions on the attached path confirm with a short toast.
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

public final class CastQueueOptionsListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient castClient;

    public CastQueueOptionsListener(EpisodeAdapter.EpisodeViewHolder owner, MediaInfo mediaInfo, RemoteMediaClient castClient) {
        this.owner = owner;
        this.mediaInfo = mediaInfo;
        this.castClient = castClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EpisodeAdapter adapter = owner.adapter;
        CastQueueManager queueManager = CastQueueManager.getInstance(adapter.activity);
        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
        builder.setAutoplay(true);
        builder.setPreloadTime(20);
        MediaQueueItem mediaQueueItem = builder.build();
        MediaQueueItem[] items = new MediaQueueItem[]{mediaQueueItem};

        String message = null;

        // Only a detached queue that still has items skips this branch; an attached queue, or any
        // empty one, enters it.
        if (!queueManager.detached || queueManager.items.size() <= 0) {
            if (queueManager.items.size() == 0) {
                // An empty queue loads the single item at start index 0 whatever menu id was
                // clicked, and the method still returns true.
                castClient.queueLoad(items, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            } else {
                // Requires currentItem to be non-null whenever the item list is non-empty.
                int currentItemId = queueManager.currentItem.getItemId();
                if (menuItem.getItemId() == R.id.action_play_now) {
                    // Inserts the new item at the current item's position and starts playing it.
                    castClient.queueInsertAndPlayItem(mediaQueueItem, currentItemId, null);
                } else if (menuItem.getItemId() == R.id.action_play_next) {
                    int currentIndex = queueManager.getPositionByItemId(currentItemId);
                    int index = currentIndex + 1;
                    // Example: 5 items with the current one at index 4 means currentIndex equals
                    // size - 1, so the item is appended. With the current one at index 1, it is
                    // inserted before the item at index 2, which makes it play next.
                    if (currentIndex == queueManager.items.size() - 1) {
                        castClient.queueAppendItem(mediaQueueItem, null);
                    } else {
                        MediaQueueItem mediaQueueItem1 = queueManager.getItem(index);
                        castClient.queueInsertItems(items, mediaQueueItem1.getItemId(), null);
                    }
                    message = adapter.activity.getString(R.string.queue_item_added_to_play_next);
                } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                    castClient.queueAppendItem(mediaQueueItem, null);
                    message = adapter.activity.getString(R.string.queue_item_added_to_queue);
                } else {
                    // Any other menu id is left unhandled by returning false.
                    return false;
                }
            }
        } else if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
            MediaQueueItem[] mediaQueueItems = CastQueueItems.buildQueue(queueManager.items, mediaQueueItem);
            // The start index equals the number of stored items, for example 2 when two items were
            // kept. No message is set, so no toast appears.
            castClient.queueLoad(mediaQueueItems, queueManager.items.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        } else {
            // Play next is not handled while the queue is detached with items.
            return false;
        }

        // Checked after every successful path, so play now on an empty queue also opens the
        // controls screen.
        if (menuItem.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(adapter.activity, ExpandedControlsActivity.class);
            adapter.activity.startActivity(intent);
        }
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(adapter.activity, message, Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
