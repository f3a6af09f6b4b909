/*
 * Sends a cast menu choice to the receiver and, in its other role, continues after a rewarded ad.
 * For menu clicks the MediaInfo becomes an autoplaying MediaQueueItem, and the state of the shared
 * CastQueueManager decides whether the receiver queue is reloaded, started, or edited in place
 * through RemoteMediaClient. Type 0 expects an EpisodeDetailsActivity and asks for a 20 second
 * preload; every other type accepts any Context and sets no preload time. As a reward listener the
 * same three fields carry a SerieDetailsActivity, a SerieItem and a MediaTitle, which go to
 * fetchSeasonDetails.
 */
package app.ui.handlers2;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.elsator.R;
import com.elsator.ui.player.cast.ExpandedControlsActivity;
import com.elsator.ui.seriedetails.EpisodeDetailsActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import castitems.CastQueueItems;
import castqueue.CastQueueManager;
import media.MediaTitle;
import media.SerieItem;
import androidx.appcompat.widget.PopupMenu;

public final class MenuActionCallback implements PopupMenu.OnMenuItemClickListener, OnUserEarnedRewardListener {
    // Selects which of the merged handlers this instance runs.
    public final int type;
    public final Context context;
    /**
     * A MediaInfo for menu clicks, a SerieItem for the reward callback.
     */
    public final Parcelable queueItem;
    /**
     * A RemoteMediaClient for menu clicks, a MediaTitle for the reward callback.
     */
    public final Object payload;

    public MenuActionCallback(Context context, Parcelable parcelable, Object obj, int i) {
        this.type = i;
        this.context = context;
        this.queueItem = parcelable;
        this.payload = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.type) {
            case 0:
                Context context = (EpisodeDetailsActivity) this.context;
                MediaInfo mediaInfo = (MediaInfo) this.queueItem;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.payload;
                int i = EpisodeDetailsActivity.INITIAL_STATE;
                CastQueueManager queueManager = CastQueueManager.getInstance(context);
                MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
                builder.setAutoplay(true);
                // Preload time is in seconds: the receiver may start buffering this item 20
                // seconds before the item ahead of it ends.
                builder.setPreloadTime(20);
                MediaQueueItem mediaQueueItem = builder.build();
                MediaQueueItem[] mediaQueueItemArr = new MediaQueueItem[]{mediaQueueItem};
                CopyOnWriteArrayList copyOnWriteArrayList = queueManager.queueItems;
                String string;
                // A detached queue that still holds items is rebuilt on the receiver: the local
                // items plus the new one are loaded with a start index equal to the old size, so 3
                // stored items give start index 3. Only play now and add to queue are accepted
                // here; play next returns false.
                if (queueManager.detached && copyOnWriteArrayList.size() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    remoteMediaClient.queueLoad(CastQueueItems.append(copyOnWriteArrayList, mediaQueueItem), copyOnWriteArrayList.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    string = null;
                } else if (copyOnWriteArrayList.size() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItemArr, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    string = null;
                } else {
                    // Attached queue with items: play now inserts the item before the current one
                    // and plays it at once.
                    int currentItemId = queueManager.currentItem.getItemId();
                    if (menuItem.getItemId() != R.id.action_play_now) {
                        if (menuItem.getItemId() == R.id.action_play_next) {
                            // Play next puts the item right after the current one. Example: ids
                            // 10, 11, 12 with 11 current (index 1) insert before id 12; with 12
                            // current (index 2, the last) the item is appended instead.
                            int index = queueManager.indexOf(currentItemId);
                            if (index == copyOnWriteArrayList.size() - 1) {
                                remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                            } else {
                                remoteMediaClient.queueInsertItems(mediaQueueItemArr, queueManager.getItem(index + 1).getItemId(), null);
                            }
                            string = context.getString(R.string.queue_item_added_to_play_next);
                        } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                            string = context.getString(R.string.queue_item_added_to_queue);
                        } else {
                            // Returning false tells the popup menu the click was not handled, and
                            // no queue command is sent.
                            return false;
                        }
                    } else {
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentItemId, null);
                        string = null;
                    }
                }
                // Play now opens the expanded controls after the queue command, in every branch
                // that reaches here.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                // Only play next and add to queue in the attached branch set a message; the null
                // messages of the other paths are skipped.
                if (!TextUtils.isEmpty(string)) {
                    Toast.makeText(context, string, 0).show();
                }
                return true;
            // Same three-way queue logic as type 0, without the activity cast and without a
            // preload time.
            default:
                Context context2 = this.context;
                MediaInfo mediaInfo2 = (MediaInfo) this.queueItem;
                RemoteMediaClient remoteMediaClient2 = (RemoteMediaClient) this.payload;
                CastQueueManager queueManager2 = CastQueueManager.getInstance(context2);
                MediaQueueItem.Builder builder2 = new MediaQueueItem.Builder(mediaInfo2);
                builder2.setAutoplay(true);
                MediaQueueItem mediaQueueItem2 = builder2.build();
                MediaQueueItem[] mediaQueueItemArr2 = new MediaQueueItem[]{mediaQueueItem2};
                CopyOnWriteArrayList copyOnWriteArrayList2 = queueManager2.queueItems;
                String string2;
                if (queueManager2.detached && copyOnWriteArrayList2.size() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    remoteMediaClient2.queueLoad(CastQueueItems.append(copyOnWriteArrayList2, mediaQueueItem2), copyOnWriteArrayList2.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    string2 = null;
                } else if (copyOnWriteArrayList2.size() == 0) {
                    remoteMediaClient2.queueLoad(mediaQueueItemArr2, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    string2 = null;
                } else {
                    int currentItemId2 = queueManager2.currentItem.getItemId();
                    if (menuItem.getItemId() != R.id.action_play_now) {
                        if (menuItem.getItemId() == R.id.action_play_next) {
                            int index2 = queueManager2.indexOf(currentItemId2);
                            if (index2 == copyOnWriteArrayList2.size() - 1) {
                                remoteMediaClient2.queueAppendItem(mediaQueueItem2, null);
                            } else {
                                remoteMediaClient2.queueInsertItems(mediaQueueItemArr2, queueManager2.getItem(index2 + 1).getItemId(), null);
                            }
                            string2 = context2.getString(R.string.queue_item_added_to_play_next);
                        } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                            remoteMediaClient2.queueAppendItem(mediaQueueItem2, null);
                            string2 = context2.getString(R.string.queue_item_added_to_queue);
                        } else {
                            return false;
                        }
                    } else {
                        remoteMediaClient2.queueInsertAndPlayItem(mediaQueueItem2, currentItemId2, null);
                        string2 = null;
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    context2.startActivity(new Intent(context2, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(string2)) {
                    Toast.makeText(context2, string2, 0).show();
                }
                return true;
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The reward item itself is not read; earning any reward leads to fetchSeasonDetails for
        // the stored series item and episode.
        final SerieDetailsActivity activity = (SerieDetailsActivity) context;
        final SerieItem serieItem = (SerieItem) queueItem;
        final MediaTitle existingEpisodeForDownload = (MediaTitle) payload;

        int i = SerieDetailsActivity.INITIAL_STATE;
        activity.fetchSeasonDetails(serieItem, existingEpisodeForDownload);
    }
}
