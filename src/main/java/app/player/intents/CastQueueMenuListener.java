/*
 * Handles a popup-menu choice for one media item sent to a Cast receiver. It wraps the MediaInfo
 * in an autoplaying queue item, then chooses what to do from the queue manager's local copy of the
 * queue and its shouldReload flag: reload the whole queue, start a new queue, insert the item, or
 * append it, each through the RemoteMediaClient. Play-now choices then open the expanded controls
 * screen, and only play-next and add-to-queue in the existing-queue branch show a toast. Menu ids
 * that no branch handles return false, reporting the click as unhandled.
 */
package app.player.intents;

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

import castitems.CastQueueItems;
import castqueue.CastQueueManager;
import androidx.appcompat.widget.PopupMenu;

public final class CastQueueMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final Context context;

    public final MediaInfo mediaInfo;

    public final RemoteMediaClient remoteClient;

    public CastQueueMenuListener(Context context, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.context = context;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteMediaClient;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String str;
        Context context = this.context;
        CastQueueManager queueManager = CastQueueManager.getInstance(context);
        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(this.mediaInfo);
        builder.setAutoplay(true);
        MediaQueueItem mediaQueueItem = builder.build();
        MediaQueueItem[] mediaQueueItemArr = {mediaQueueItem};
        CopyOnWriteArrayList copyOnWriteArrayList = queueManager.items;
        RemoteMediaClient client = this.remoteClient;
        // When a reload is flagged and items are held, the whole queue is sent again with the new
        // item included. Playback starts at the old item count, for example index 3 when three
        // items were held.
        if (queueManager.shouldReload && copyOnWriteArrayList.size() > 0) {
            // Play-next has no path in the reload branch and falls through to return false.
            if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                client.queueLoad(CastQueueItems.withItem(copyOnWriteArrayList, mediaQueueItem), copyOnWriteArrayList.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            } else {
                return false;
            }
            str = null;
        } else if (copyOnWriteArrayList.size() == 0) {
            client.queueLoad(mediaQueueItemArr, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            str = null;
        } else {
            // This is the current item's queue item id, not a position. queueInsertAndPlayItem
            // inserts before that item id and plays the new item.
            int currentIndex = queueManager.currentItem.getItemId();
            if (menuItem.getItemId() == R.id.action_play_now) {
                client.queueInsertAndPlayItem(mediaQueueItem, currentIndex, null);
                str = null;
            } else if (menuItem.getItemId() == R.id.action_play_next) {
                // indexOf turns the current item id into a position in the local list. If that is
                // the last position, there is no following id to insert before, so the item is
                // appended. Otherwise it goes before the next item: with the current item at
                // position 1 of 4, it is inserted before the item at position 2.
                int c = queueManager.indexOf(currentIndex);
                if (c == copyOnWriteArrayList.size() - 1) {
                    client.queueAppendItem(mediaQueueItem, null);
                } else {
                    client.queueInsertItems(mediaQueueItemArr, queueManager.itemAt(c + 1).getItemId(), null);
                }
                str = context.getString(R.string.queue_item_added_to_play_next);
            } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                client.queueAppendItem(mediaQueueItem, null);
                str = context.getString(R.string.queue_item_added_to_queue);
            } else {
                return false;
            }
        }
        // Runs after every branch that did not return false, so any play-now path opens the
        // expanded controls.
        if (menuItem.getItemId() == R.id.action_play_now) {
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        }
        // str stays null on the load and play-now paths, so only those two choices produce a
        // toast.
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
