package app.ui.handlers2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.elsator.R;
import com.elsator.ui.player.cast.ExpandedControlsActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import castqueue.CastQueueManager;
import castutil.CastQueueItems;
import androidx.appcompat.widget.PopupMenu;
import queue.QueueMenuListener;
import source.MediaPeriodSource;
import trackselection.TrackFactory;
import app.util2.AppUtils;

/**
 * kind 0 queues for a CastLaunchListener owner. Any other kind queues for a queue item holder.
 * When used as a track factory, owner, mediaInfo and extra hold a holder and two strings instead.
 */
public final class CastMenuItemHandler
	implements PopupMenu.OnMenuItemClickListener, TrackFactory.TrackInfo.Factory {
	public final int kind;
	public final Object owner;
	public final Object mediaInfo;
	public final Object extra;

	public CastMenuItemHandler(Object owner, Object mediaInfo, Object extra, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.mediaInfo = mediaInfo;
		this.extra = extra;
	}


	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		switch (this.kind) {
			case 0: {
				Context context = ((CastLaunchListener) this.owner).activity;
				CastQueueManager castQueueManager = CastQueueManager.getInstance(context);
				CopyOnWriteArrayList<MediaQueueItem> mediaQueueItems =
						castQueueManager.mediaQueueItems;
				MediaQueueItem.Builder builder = new MediaQueueItem.Builder(
						(MediaInfo) this.mediaInfo);
				builder.setAutoplay(true);
				builder.setPreloadTime(20);
				MediaQueueItem mediaQueueItem = builder.build();

				MediaQueueItem[] mediaQueueItems2 = new MediaQueueItem[1];
				mediaQueueItems2[0] = mediaQueueItem;
				String string = null;
				/*
				 * Check if Queue exists, if it has items and add items correspondent.
				 */

				if (!castQueueManager.connected || mediaQueueItems.size() <= 0) {

					// When the manager is connected and the queue is non-empty, the else branch is
					// taken. So here the queue can be non-empty only if the manager is not
					// connected.
					if (mediaQueueItems.size() == 0) {
						// Play with queue empty, cannot be other case really
						((RemoteMediaClient) this.extra).queueLoad(mediaQueueItems2, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);

					} else {
						// In case of queue with items we have to handle the playlist
						int currentIndex = castQueueManager.mediaQueueState.itemIndex;

						if (menuItem.getItemId() == R.id.action_play_now) {
							// Play right now the selected item
							((RemoteMediaClient) this.extra).queueInsertAndPlayItem(mediaQueueItem, currentIndex, null);
						} else if (menuItem.getItemId() == R.id.action_play_next) {
							// Grab next item
							int nextIndex = castQueueManager.getNextIndex(currentIndex);

							// If the next slot is the last one, the item is appended to the end.
							// Otherwise it is inserted before the item that follows next, using
							// that item's id.
							if (nextIndex == mediaQueueItems.size() - 1) {
								// The case it is the last item, so simple add the item to the end of the queue
								((RemoteMediaClient) this.extra).queueAppendItem(mediaQueueItem, null);
							} else {
								// Here we need to find the next id in order to make the insert
								((RemoteMediaClient) this.extra).queueInsertItems(mediaQueueItems2, castQueueManager.getItemAt(nextIndex + 1).getItemId(), null);
							}

							string = context.getString(R.string.queue_item_added_to_play_next);
						} else if (menuItem.getItemId() == R.id.action_add_to_queue) {
							// Just add the item to the end of the queue
							((RemoteMediaClient) this.extra).queueAppendItem(mediaQueueItem, null);
							string = context.getString(R.string.queue_item_added_to_queue);
						} else {
							return false;
						}
					}
				} else {
					// Only play-now and add-to-queue are handled on this path; play-next returns
					// false.
					if (menuItem.getItemId() == R.id.action_play_now
							|| menuItem.getItemId() == R.id.action_add_to_queue) {
						// We need to turn the mediaQueueItems from CopyOnWriteArrayList into
						// an array of MediaQueueItem in order to add them all to the Queue
						((RemoteMediaClient) this.extra).queueLoad(
								CastQueueItems.fromQueue(mediaQueueItems, mediaQueueItem), mediaQueueItems.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
					} else {
						return false;
					}
				}

				if (menuItem.getItemId() == R.id.action_play_now) {
					Intent playIntent = new Intent(context, ExpandedControlsActivity.class);
					context.startActivity(playIntent);
				}

				// The message string stays null on paths that set no message, and no toast is
				// shown for those.
				if (!TextUtils.isEmpty(string)) {
					AppUtils.showToast(context.getApplicationContext(), string);
				}

				return true;
			}
			default:
				return onMenuItemClick_1(menuItem);
		}
	}

	/**
	 * This mirrors the kind 0 flow, but takes its context from the holder's cast session handler
	 * and shows the toast with Toast directly.
	 */
	private boolean onMenuItemClick_1(MenuItem menuItem) {
		QueueMenuListener.QueueItemHolder itemHolder = (QueueMenuListener.QueueItemHolder) this.owner;
		MediaInfo mediaInfo = (MediaInfo) this.mediaInfo;
		RemoteMediaClient remoteMediaClient =
				(RemoteMediaClient) this.extra;
		Context context = itemHolder.owner
				.castSessionHandler
				.context;


		CastQueueManager mCastQueueManager =
				CastQueueManager.getInstance(context);

		MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
		builder.setAutoplay(true);
		builder.setPreloadTime(20);
		MediaQueueItem item = builder.build();

		MediaQueueItem[] items = new MediaQueueItem[1];
		items[0] = item;

		CopyOnWriteArrayList<MediaQueueItem> mQueueItems =
				mCastQueueManager.mediaQueueItems;

		String message = null;

		// Check if Queue exists, if it has items and add items correspondent
		if (!mCastQueueManager.connected || mQueueItems.size() <= 0) {
			if (mQueueItems.size() == 0) {
				// Play with queue empty, cannot be other case really
				remoteMediaClient.queueLoad(items, 0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
			} else {
				// In case of queue with items we have to handle the playlist
				int currentIndex = mCastQueueManager.mediaQueueState.itemIndex;

				if (menuItem.getItemId() == R.id.action_play_now) {
					// Play right now the selected item
					remoteMediaClient.queueInsertAndPlayItem(item, currentIndex, null);
				} else if (menuItem.getItemId() == R.id.action_play_next) {
					// Grab next item
					int nextIndex = mCastQueueManager.getNextIndex(currentIndex);

					if (nextIndex == mQueueItems.size() - 1) {
						// The case it is the last item, so simple add the item to the end of the queue
						remoteMediaClient.queueAppendItem(item, null);
					} else {
						// Here we need to find the next id in order to make the insert
						remoteMediaClient.queueInsertItems(items, mCastQueueManager.getItemAt(nextIndex + 1).getItemId(), null);
					}

					message = context.getString(R.string.queue_item_added_to_play_next);
				} else if (menuItem.getItemId() == R.id.action_add_to_queue) {
					// Just add the item to the end of the queue
					remoteMediaClient.queueAppendItem(item, null);
					message = context.getString(R.string.queue_item_added_to_queue);
				} else {
					return false;
				}
			}
		} else {
			if (menuItem.getItemId() == R.id.action_play_now
					|| menuItem.getItemId() == R.id.action_add_to_queue) {
				// We need to turn the mediaQueueItems from CopyOnWriteArrayList into
				// an array of MediaQueueItem in order to add them all to the Queue
				remoteMediaClient.queueLoad(CastQueueItems.fromQueue(mQueueItems, item), mQueueItems.size(), com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
			} else {
				return false;
			}
		}

		if (menuItem.getItemId() == R.id.action_play_now) {
			// If the selected option was play now, we have to redirect
			// the user to the expanded controls activity
			Intent playIntent = new Intent(context, ExpandedControlsActivity.class);
			context.startActivity(playIntent);
		}

		if (!TextUtils.isEmpty(message)) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}

		return true;
	}

	@Override
	public List create(int rendererIndex,
			MediaPeriodSource mediaPeriod, int[] supports) {
		final TrackFactory.Holder mixedTextInfo = (TrackFactory.Holder) this.owner;
		final String firstText = (String) this.mediaInfo;
		final String secondText = (String) this.extra;

		UnmodifiableListIterator<Object> emptyIterator = ImmutableList.of().listIterator();

		ImmutableList.Builder<TrackFactory.Track> trackListBuilder =
				new ImmutableList.Builder<TrackFactory.Track>();

		// One track is built per period entry. supports must therefore hold at least
		// mediaPeriod.length values, or the loop throws ArrayIndexOutOfBoundsException.
		for (int index = 0; index < mediaPeriod.length; index++) {
			trackListBuilder.add(new TrackFactory.Track(rendererIndex, mediaPeriod, index, mixedTextInfo, supports[index], firstText, secondText));
		}

		return trackListBuilder.build();
	}

}
