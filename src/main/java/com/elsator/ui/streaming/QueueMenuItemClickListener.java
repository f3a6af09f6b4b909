/*
 * Handles popup menu choices that send one media item to a Cast receiver. The MediaInfo is wrapped
 * in an autoplaying queue item, and the state of the shared CastQueueManager picks how the
 * RemoteMediaClient loads it. A detached manager with items reloads its whole list plus the item.
 * An empty list loads the item alone. Otherwise the item is inserted or appended relative to the
 * current item. Play now then opens the expanded controls, and the queue-only actions show a
 * toast.
 */
package com.elsator.ui.streaming;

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
import androidx.appcompat.widget.PopupMenu;
import castitems.CastQueueItems;

public final class QueueMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
     public final StreamingetailsActivity activity;
     public final MediaInfo mediaInfo;
     public final RemoteMediaClient remoteMediaClient;

     public QueueMenuItemClickListener(StreamingetailsActivity streamingetailsActivity, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
          this.activity = streamingetailsActivity;
          this.mediaInfo = mediaInfo;
          this.remoteMediaClient = remoteMediaClient;
     }

     @Override
     public final boolean onMenuItemClick(MenuItem menuItem) {
          int i = StreamingetailsActivity.initMarker;
          Context context = this.activity;
          CastQueueManager queueManager = CastQueueManager.getInstance(context);
          MediaQueueItem.Builder builder = new MediaQueueItem.Builder(this.mediaInfo);
          builder.setAutoplay(true);
          // The receiver may begin loading this item 20 seconds before the previous item ends.
          builder.setPreloadTime(20);
          MediaQueueItem queueItem = builder.build();
          MediaQueueItem[] mediaQueueItemArr = new MediaQueueItem[]{queueItem};
          CharSequence charSequence = null;
          // When the manager is detached and holds items, play now and add to queue both reload
          // the receiver with the appended list, starting at index items.size() (3 items give
          // index 3). Play next returns false and leaves the menu event unhandled.
          if (queueManager.detached && queueManager.items.size() > 0) {
               if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                    this.remoteMediaClient.queueLoad(CastQueueItems.appendItem(queueManager.items, queueItem), queueManager.items.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
               } else {
                    return false;
               }
          } else if (queueManager.items.size() == 0) {
               this.remoteMediaClient.queueLoad(mediaQueueItemArr, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
          } else {
               // i2 starts as the current item's queue item id; for play next it becomes that
               // item's position in the list.
               int i2 = queueManager.currentItem.getItemId();
               if (menuItem.getItemId() == R.id.action_play_now) {
                    this.remoteMediaClient.queueInsertAndPlayItem(queueItem, i2, null);
               } else if (menuItem.getItemId() == R.id.action_play_next) {
                    i2 = queueManager.positionOf(i2);
                    // When the current item is last, for example position 4 of 5 items, there is
                    // no following item to insert before, so the item is appended. Otherwise it is
                    // inserted before the item at position + 1, identified by that item's id.
                    if (i2 == queueManager.items.size() - 1) {
                         this.remoteMediaClient.queueAppendItem(queueItem, null);
                    } else {
                         this.remoteMediaClient.queueInsertItems(mediaQueueItemArr, queueManager.getItemAt(i2 + 1).getItemId(), null);
                    }
                    charSequence = context.getString(R.string.queue_item_added_to_play_next);
               } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                    this.remoteMediaClient.queueAppendItem(queueItem, null);
                    charSequence = context.getString(R.string.queue_item_added_to_queue);
               } else {
                    return false;
               }
          }
          // Reached for every handled case; the expanded controls open only for play now, even
          // after a full reload.
          if (menuItem.getItemId() == R.id.action_play_now) {
               context.startActivity(new Intent(context, ExpandedControlsActivity.class));
          }
          // charSequence stays null except for play next and add to queue on a non-detached,
          // non-empty list, so only those two show a short toast (duration 0).
          if (!TextUtils.isEmpty(charSequence)) {
               Toast.makeText(context, charSequence, 0).show();
          }
          return true;
     }
}
