/*
 * Routes clicks for three screens through one View.OnClickListener, choosing the branch by the
 * kind given at construction and casting owner to match. Kind 0 forwards the click to the player's
 * action button. Kind 1 handles cast queue rows by the clicked view's id: it jumps to or reloads
 * an item, toggles play-pause, plays an upcoming item, or removes an item and everything after it.
 * Any other kind opens a full-screen genres dialog on the home fragment. Kind 1 reads the
 * MediaQueueItem stored on the view under R.string.queue_tag_item, so rows must carry that tag.
 */
package app.playback;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.cast.ExpandedControlsActivity;
import com.elsator.ui.streaming.DialogDismissClickListener;
import com.elsator.ui.viewmodels.StreamingGenresViewModel;

import java.util.concurrent.CopyOnWriteArrayList;

import app.cast.CastQueueManager;
import app.content.ContentItem;
import app.dialogs.DialogFactory;
import app.genres.GenreSwitchFunction;
import app.logging.AdLogger;
import app.queue.CastQueueHost;
import app.queue.CastQueueTarget;
import app.ui.home.HomeFragment;
import app.ui.home.SeriesListObserver;
import app.windows.WindowUtils;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object owner = this.owner;
        // Loop counter used only by the stop_upcoming branch.
        int i = 0;
        switch (kind) {
            case 0:
                PlayerFragment fragment = (EasyPlexMainPlayer) owner;
                int flags = EasyPlexMainPlayer.flags;
                // Delegates by simulating a click, so the button's own listener does the actual
                // work.
                fragment.binding.actionButton.performClick();
                return;
            case 1:
                CastQueueTarget target = (CastQueueTarget) owner;
                // Logs the tag's b field only when the view carries a queue item tag.
                if (view.getTag(R.string.queue_tag_item) != null) {
                    MediaQueueItem tag = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                    String itemIdText = String.valueOf(tag.b);
                    Object[] emptyArgs = new Object[0];
                    AdLogger.LogTree logTree = AdLogger.logTree;
                    logTree.log(itemIdText, emptyArgs);
                }
                com.google.gson.internal.k_2 listenerHolder = target.listenerHolder;
                // Without a listener holder the click is ignored for every view id.
                if (listenerHolder != null) {
                    CastQueueHost host = (CastQueueHost) listenerHolder.b;
                    if (view.getId() == R.id.container) {
                        Object[] containerTag = {view.getTag(R.string.queue_tag_item)};
                        AdLogger.logTree.log("onItemViewClicked() container %s", containerTag);
                        CastSession cSession = CastContext.f(host.u()).d().c();
                        RemoteMediaClient remoteMedia = null;
                        // A remote client is used only when a session exists and its c() returns
                        // true; otherwise this branch does nothing.
                        if (cSession != null && cSession.c()) {
                            remoteMedia = cSession.j();
                        }
                        if (remoteMedia != null) {
                            MediaQueueItem queueItem = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                            CastQueueManager qManager = host.queueManager;
                            // When the queue manager is marked detached, the whole local queue is
                            // sent to remoteMedia.v together with the clicked item's index,
                            // instead of moving within the receiver's queue.
                            if (qManager.detached) {
                                AdLogger.logTree.log("Is detached: itemId = %s", queueItem.b);
                                int itemIndex = host.queueManager.indexOf(queueItem.b);
                                CopyOnWriteArrayList<MediaQueueItem> items = host.queueManager.queue;
                                MediaQueueItem[] toLoad = null;
                                // toLoad stays null when the local queue is null or empty.
                                if (items != null && !items.isEmpty()) {
                                    toLoad = new MediaQueueItem[items.size()];
                                    // Each item is rebuilt through a MediaQueueItem.Builder with
                                    // one nested field set to 0, and the results keep the queue's
                                    // order.
                                    for (int j = 0; j < items.size(); j++) {
                                        MediaQueueItem item = items.get(j);
                                        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(item);
                                        builder.a.B.this$0.b = 0;
                                        toLoad[j] = builder.a();
                                    }
                                }
                                remoteMedia.v(toLoad, itemIndex);
                            } else {
                                int currentIndex = qManager.current.b;
                                int tagIndex = queueItem.b;
                                // Clicking a row other than the current item passes its b value to
                                // remoteMedia.u; clicking the current row opens
                                // ExpandedControlsActivity if a session is present.
                                if (currentIndex != tagIndex) {
                                    remoteMedia.u(tagIndex);
                                } else if (CastContext.f(host.u().getApplicationContext()).d().c() != null) {
                                    host.startActivity(new Intent(host.r(), ExpandedControlsActivity.class));
                                }
                            }
                        }
                    } else if (view.getId() == R.id.play_pause) {
                        Object[] playPauseTag = {view.getTag(R.string.queue_tag_item)};
                        AdLogger.logTree.log("onItemViewClicked() play-pause %s", playPauseTag);
                        CastSession cSession = CastContext.f(host.u()).d().c();
                        RemoteMediaClient remoteMedia = null;
                        if (cSession != null && cSession.c()) {
                            remoteMedia = cSession.j();
                        }
                        if (remoteMedia != null) {
                            remoteMedia.H();
                        }
                    } else if (view.getId() == R.id.play_upcoming) {
                        CastQueueManager qManager = host.queueManager;
                        MediaQueueItem queueItem = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                        // Here the remote client comes from the queue manager rather than the cast
                        // context, so this branch does no session check of its own.
                        RemoteMediaClient remoteMedia = qManager.getRemoteMediaClient();
                        if (remoteMedia != null) {
                            remoteMedia.u(queueItem.b);
                        }
                    } else if (view.getId() == R.id.stop_upcoming) {
                        CastQueueManager qManager = host.queueManager;
                        MediaQueueItem queueItem = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                        RemoteMediaClient remoteMedia = qManager.getRemoteMediaClient();
                        CopyOnWriteArrayList<MediaQueueItem> items = qManager.queue;
                        if (remoteMedia != null) {
                            // If the item is not found the returned index is negative and nothing
                            // is removed.
                            int startIndex = qManager.indexOf(queueItem.b);
                            if (startIndex < 0) {
                                return;
                            }
                            // Removes the clicked item and every later one. With 5 items and
                            // startIndex 2, count is 3, and removeIds gets the b values at
                            // positions 2, 3 and 4.
                            int count = items.size() - startIndex;
                            int[] removeIds = new int[count];
                            while (i < count) {
                                removeIds[i] = items.get(i + startIndex).b;
                                ++i;
                            }
                            remoteMedia.A(removeIds);
                        }
                    }
                }
                return;
            default:
                HomeFragment hFragment = (HomeFragment) owner;
                ContentItem.ContentItemTag adConfig = HomeFragment.adRequestConfig;
                Dialog dlg = new Dialog(hFragment.m0());
                WindowManager.LayoutParams params = com.google.android.gms.internal.measurement.i_2.c(0,
                        DialogFactory.inflate(dlg, 1, R.layout.dialog_movies_by_genres, false));
                WindowUtils.setupWindow(dlg, params);
                // Gravity 80 is Gravity.BOTTOM, and -1 for width and height is MATCH_PARENT, so
                // the dialog fills the screen and is anchored at the bottom.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                RecyclerView genresList = (RecyclerView) dlg.findViewById(R.id.rv_movies_genres);
                ((TextView)dlg.findViewById(R.id.movietitle)).setText(hFragment.m0().getString(R.string.streaming_home));
                // The message is set to "streaming" before the mapped LiveData is observed;
                // SeriesListObserver is given both the fragment and genresList.
                hFragment.genresViewModel.message.k("streaming");
                StreamingGenresViewModel genresViewModel = hFragment.genresViewModel;
                androidx.lifecycle.u0_2.a(genresViewModel.message, new GenreSwitchFunction(genresViewModel, 1)).e(hFragment.F(), new SeriesListObserver(hFragment, genresList));
                dlg.show();
                dlg.getWindow().setAttributes(params);
                // The close button dismisses through a DialogDismissClickListener built with kind
                // 4.
                dlg.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dlg, 4));
                dlg.show();
                dlg.getWindow().setAttributes(params);
        }
    }
}
