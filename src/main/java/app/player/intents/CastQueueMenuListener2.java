/*
 * Handles a popup-menu choice that sends one MediaInfo to a Cast receiver through
 * RemoteMediaClient, using CastQueueManager's local copy of the queue to pick the call. It builds
 * one autoplaying queue item, then loads, appends or inserts it depending on whether the local
 * queue is empty, whether reloadOnAdd is set, and which menu id was chosen. Afterwards it may open
 * the expanded controls screen or show a toast.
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

import app.home.RefreshDispatcher;
import castitems.CastQueueItems;
import castqueue.CastQueueManager;
import androidx.appcompat.widget.PopupMenu;

public final class CastQueueMenuListener2 implements PopupMenu.OnMenuItemClickListener {

    /**
     * Selects how host is read: 0 means host is itself a Context. Any other value means host is a
     * RefreshDispatcher.CastMenuHost whose outer context is used, and also adds a preload time to
     * the built item.
     */
    public final int mode;
    public final Object host;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteMediaClient;

    public CastQueueMenuListener2(Object host, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient, int mode) {
        this.mode = mode;
        this.host = host;
        this.mediaInfo = mediaInfo;
        this.remoteMediaClient = remoteMediaClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Context context;
        switch (mode) {
            case 0: context = (Context) host; break;
            default: context = ((RefreshDispatcher.CastMenuHost) host).outer.context;
        }
        CastQueueManager queueManager = CastQueueManager.getInstance(context);
        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
        // Autoplay lets the receiver move into this item without a separate play call. The preload
        // time is in seconds under the Cast API and is set only outside mode 0.
        builder.setAutoplay(true);
        if (mode != 0) {
            builder.setPreloadTime(20);
        }
        MediaQueueItem newItem = builder.build();
        MediaQueueItem[] itemArray = {newItem};
        String toastText;
        // With reloadOnAdd and a non-empty queue, the start index is the old size, which is the
        // appended item's index. For example, three queued items give index 3, so playback jumps
        // straight to the new fourth item. Play-next is not handled on this path and returns
        // false, and no toast is shown.
        if (queueManager.reloadOnAdd && queueManager.items.size() > 0) {
            if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                return false;
            }
            // Reloads the whole queue with the new item appended
            remoteMediaClient.queueLoad(CastQueueItems.withAppended(queueManager.items, newItem), queueManager.items.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            toastText = null;

        } else if (queueManager.items.size() == 0) {
            remoteMediaClient.queueLoad(itemArray, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            toastText = null;
        } else {
            int playingItemId = queueManager.currentItem.getItemId();
            if (menuItem.getItemId() != R.id.action_play_now) {
                if (menuItem.getItemId() == R.id.action_play_next) {
                    // Play-next inserts before whatever follows the playing item. Playing at index
                    // 1 of 4 inserts before the item at index 2, so the new item plays next. If
                    // the playing item is last, there is nothing to insert before, so the item is
                    // appended.
                    int position = queueManager.indexOf(playingItemId);
                    if (position == queueManager.items.size() - 1) {
                        remoteMediaClient.queueAppendItem(newItem, null);
                    } else {
                        position++;
                        remoteMediaClient.queueInsertItems(itemArray, queueManager.itemAt(position).getItemId(), null);
                    }
                    toastText = context.getString(R.string.queue_item_added_to_play_next);
                } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                    remoteMediaClient.queueAppendItem(newItem, null);
                    toastText = context.getString(R.string.queue_item_added_to_queue);
                } else {
                    return false;
                }
            } else {
                // Inserted before the current item's id and started at once.
                remoteMediaClient.queueInsertAndPlayItem(newItem, playingItemId, null);
                toastText = null;
            }
        }
        // Opening the expanded controls happens for play-now in every branch above.
        if (menuItem.getItemId() == R.id.action_play_now) {
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        }
        if (!TextUtils.isEmpty(toastText)) {
            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
        }
        // Returning true marks the click as handled. Earlier false returns leave ids this listener
        // does not serve to other handlers.
        return true;
    }
}
