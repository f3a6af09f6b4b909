/*
 * Plays or queues one media item on the cast device from a popup menu, and can hand its url to the
 * web caster. The action depends on the queue state in the shared queue manager. If a rebuild is
 * not requested, or the queue is empty, the item is loaded, inserted or appended through the
 * client. Otherwise the whole queue is reloaded with the item added at the end. Play now also
 * opens the expanded controls.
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
import media.MediaTitle;
import castitems.CastQueueItems;
import app.util2.AppUtils;

/**
 * Popup menu listener that plays or queues a media item on the cast device, and can also
 * hand the url to the web caster.
 */
public final class CastMenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final MovieListAdapter.RewardHandler owner;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient client;
    /**
     * Read only by the web caster entry, together with source.
     */
    public final String url;
    public final MediaTitle source;

    public CastMenuItemListener(MovieListAdapter.RewardHandler handler, MediaInfo mediaInfo2, RemoteMediaClient remoteMediaClient, String url2, MediaTitle streamRequest) {
        this.owner = handler;
        this.mediaInfo = mediaInfo2;
        this.client = remoteMediaClient;
        this.url = url2;
        this.source = streamRequest;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        CharSequence message;
        Context context = this.owner.adapter.activity;
        CastQueueManager manager = CastQueueManager.getInstance(context);
        // Autoplay lets the receiver move on to this item by itself, and the preload time asks it
        // to start buffering 20 seconds before the previous item ends.
        MediaQueueItem item = new MediaQueueItem.Builder(this.mediaInfo).setAutoplay(true).setPreloadTime(20).build();
        boolean isQueueModified = false;
        MediaQueueItem[] items = {item};
        // Editing in place is skipped only when a rebuild is requested and the queue also holds
        // items.
        if (!manager.shouldRebuildQueue || manager.queueItems.size() <= 0) {
            if (manager.queueItems.size() == 0) {
                // Empty queue: the item becomes the whole queue, for any menu id but the web caster,
                // which plays it on its own below.
                if (menuItem.getItemId() != R.id.action_play_web_caster) {
                    // Control then falls to the shared tail, which returns true, so on an empty
                    // queue even an unknown id is consumed after the load.
                    this.client.queueLoad(items, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                }
            } else {
                // A queue item id, not a list position; the client calls below take item ids.
                int index = manager.currentItem.getItemId();
                if (menuItem.getItemId() == R.id.action_play_now) {
                    this.client.queueInsertAndPlayItem(item, index, null);
                    message = null;
                } else if (menuItem.getItemId() == R.id.action_play_next) {
                    // Example: with queue [a, b, c] and b current, position 1 is not the last, so
                    // the item goes before c's id, right after b; with c current it is appended
                    // instead.
                    int index2 = manager.indexOfItem(index);
                    if (index2 == manager.queueItems.size() - 1) {
                        this.client.queueAppendItem(item, null);
                    } else {
                        this.client.queueInsertItems(items, manager.getItem(index2 + 1).getItemId(), null);
                    }
                    message = context.getString(R.string.queue_item_added_to_play_next);
                    isQueueModified = true;
                } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                    this.client.queueAppendItem(item, null);
                    message = context.getString(R.string.queue_item_added_to_queue);
                    isQueueModified = true;
                } else if (menuItem.getItemId() == R.id.action_play_web_caster) {
                    message = null;
                } else {
                    // Unknown ids are not consumed.
                    return false;
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                // Reached for the three queue ids and the web caster entry.
                if (menuItem.getItemId() == R.id.action_play_web_caster) {
                    AppUtils.startWebCaster(context, this.url, this.source);
                }
                // Only play next and add to queue set the flag, so the other entries never toast.
                if (isQueueModified && !TextUtils.isEmpty(message)) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        } else if (menuItem.getItemId() == R.id.action_play_web_caster) {
            AppUtils.startWebCaster(context, this.url, this.source);
            return true;
        } else if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
            return false;
        } else {
            // The start index is the old size, which is where the new item sits. Example: 3 queued
            // items give a 4-item load starting at index 3, so the new item plays at once for both
            // ids.
            this.client.queueLoad(CastQueueItems.append(manager.queueItems, item), manager.queueItems.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        }
        // Shared tail for the empty-queue load and the reload: the message is cleared so nothing
        // toasts, and the web caster check can only match when coming from the empty queue.
        message = null;
        if (menuItem.getItemId() == R.id.action_play_now) {
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        }
        if (menuItem.getItemId() == R.id.action_play_web_caster) {
            AppUtils.startWebCaster(context, this.url, this.source);
        }
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
