/*
 * Handles a popup-menu choice that sends one media item to a cast receiver's queue. The MediaInfo
 * is first wrapped in an autoplaying queue item. What happens next depends on the queue manager's
 * state. An active non-empty queue is reloaded together with the new item, and an empty queue
 * loads the item on its own. Otherwise the item is played now, inserted after the next item, or
 * appended. Play now also opens the expanded controls screen, while play-next and add-to-queue
 * show a toast.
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

import menu.ActionMenu;
import app.home.CastSessionHandler.EpisodeHolder;
import castqueue.CastQueueManager;
import castitems.CastQueueItems;

import java.util.concurrent.CopyOnWriteArrayList;

public final class QueueMenuItemListener2 implements ActionMenu.OnMenuItemClickListener {
    public final RemoteMediaClient remoteClient;
    public final MediaInfo mediaInfo;
    public final EpisodeHolder holder;

    public QueueMenuItemListener2(EpisodeHolder episodeHolder, MediaInfo mediaInfo,
            RemoteMediaClient remoteMediaClient) {
        this.holder = episodeHolder;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteMediaClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EpisodeHolder episodeHolder = this.holder;
        CastSessionHandler castSessionHandler = episodeHolder.handler;
        MediaInfo mediaInfo = this.mediaInfo;
        RemoteMediaClient remoteMediaClient = this.remoteClient;
        CastQueueManager queueManager = CastQueueManager.getInstance(castSessionHandler.context);
        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
        builder.setAutoplay(true);
        // Preload time is in seconds, so the receiver may start buffering this item 20 seconds
        // before the previous item ends.
        builder.setPreloadTime(20);
        MediaQueueItem queueItem = builder.build();
        // Stays null unless a branch picks a toast message, and the empty check at the end then
        // skips the toast.
        String string = null;
        // Active queue with items: only play now and add to queue are handled, and both reload the
        // whole queue. Playback starts at index queue.size(), for example 3 for a three-item local
        // queue. Any other choice, including play next, returns false.
        if (queueManager.active && queueManager.queue.size() > 0) {
            if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                return false;
            }
            remoteMediaClient.queueLoad(CastQueueItems.createQueueItems(queueManager.queue, queueItem), queueManager.queue.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        } else if (queueManager.queue.size() == 0) {
            // Empty queue: load the new item on its own
            MediaQueueItem mediaQueueItem = queueItem;
            MediaQueueItem[] mediaQueueItemArr = {mediaQueueItem};
            // The single-item array starts playing at its only position, index 0.
            remoteMediaClient.queueLoad(mediaQueueItemArr, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        } else {
            // This branch covers an inactive queue that still holds items; the current item's
            // index anchors the insert.
            int i = queueManager.current.index;
            if (menuItem.getItemId() == R.id.action_play_now) {
                // Play now inserts the item and starts it immediately; no toast message is set for
                // this case.
                remoteMediaClient.queueInsertAndPlayItem(queueItem, i, null);
            } else if (menuItem.getItemId() == R.id.action_play_next) {
                int nextIndex = queueManager.getNextIndex(i);
                CopyOnWriteArrayList copyOnWriteArrayList = queueManager.queue;
                MediaQueueItem mediaQueueItem2 = queueItem;
                MediaQueueItem[] mediaQueueItemArr2 = {mediaQueueItem2};
                // If the next index is the last position, the item is appended. Otherwise it is
                // inserted before the item that follows the next one, keyed by that item's id. For
                // example, in a five-item queue, a next index of 4 appends the item, and a next
                // index of 3 inserts it before the item at 4.
                if (nextIndex == copyOnWriteArrayList.size() - 1) {
                    remoteMediaClient.queueAppendItem(queueItem, null);
                } else {
                    remoteMediaClient.queueInsertItems(mediaQueueItemArr2, queueManager.getItem(nextIndex + 1).getItemId(), null);
                }
                string = castSessionHandler.context.getString(R.string.queue_item_added_to_play_next);
            } else {
                // Unrecognised menu items return false, which skips both the activity launch and
                // the toast.
                if (menuItem.getItemId() != R.id.action_add_to_queue) {
                    return false;
                }
                remoteMediaClient.queueAppendItem(queueItem, null);
                string = castSessionHandler.context.getString(R.string.queue_item_added_to_queue);
            }
        }
        // Checked after the queue call, so play now opens the expanded controls on every path that
        // handled it.
        if (menuItem.getItemId() == R.id.action_play_now) {
            episodeHolder.handler.context.startActivity(new Intent(episodeHolder.handler.context, ExpandedControlsActivity.class));
        }
        if (!TextUtils.isEmpty(string)) {
            // Length 0 is Toast.LENGTH_SHORT.
            Toast.makeText(episodeHolder.handler.context, string, 0).show();
        }
        return true;
    }
}
