package castqueue;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The queue of the current Cast session, kept in step with the receiver's media status: its items,
 * the playing one, and whether there is a queue at all (detached while no session holds one).
 */
public class CastQueueManager {
    private static CastQueueManager instance;

    public final CopyOnWriteArrayList<MediaQueueItem> items = new CopyOnWriteArrayList<>();
    /** The names the queue menus read the items and flags under. */
    public final CopyOnWriteArrayList<MediaQueueItem> mediaQueueItems = items;
    public final CopyOnWriteArrayList<MediaQueueItem> queueItems = items;
    /** The same list under the name the live TV details screen reads. */
    public final CopyOnWriteArrayList<MediaQueueItem> queue = items;
    public boolean detached = true;
    public boolean queueDetached = true;
    public boolean shouldReload = true;
    public boolean reloadOnAdd = true;
    public boolean connected;
    public MediaQueueItem currentItem;
    public final QueueState mediaQueueState = new QueueState();
    /** The queue menus' names: active and shouldRebuildQueue as detached (the queue is loaded anew), current.position the playing item's id. */
    public boolean active = true;
    public boolean shouldRebuildQueue = true;
    public final CurrentItem current = new CurrentItem();

    private RemoteMediaClient client;
    private final RemoteMediaClient.Callback clientCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            sync();
        }

        @Override
        public void onQueueStatusUpdated() {
            sync();
        }
    };

    protected CastQueueManager(Context context) {
        CastContext castContext;
        try {
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
        } catch (RuntimeException e) {
            // No Cast module on the device: the queue stays empty and detached.
            return;
        }
        castContext.getSessionManager().addSessionManagerListener(new SessionListener(), CastSession.class);
        attach(castContext.getSessionManager().getCurrentCastSession());
    }

    public static synchronized CastQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new CastQueueManager(context);
        }
        return instance;
    }

    /** Position of the item with that queue item id, or -1. */
    public int indexOfItemId(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    public int indexOf(int itemId) {
        return indexOfItemId(itemId);
    }

    public int positionOf(int itemId) {
        return indexOfItemId(itemId);
    }

    public int indexOfItem(int itemId) {
        return indexOfItemId(itemId);
    }

    public int getPositionByItemId(int itemId) {
        return indexOfItemId(itemId);
    }

    public MediaQueueItem getItem(int position) {
        return items.get(position);
    }

    public MediaQueueItem itemAt(int position) {
        return items.get(position);
    }

    public MediaQueueItem getItemAt(int position) {
        return items.get(position);
    }

    /** The queue position of the playing item's id: the play-next menus insert after it (or append when it is last). */
    public int getNextIndex(int itemId) {
        return indexOfItemId(itemId);
    }

    private void attach(CastSession session) {
        if (client != null) {
            client.unregisterCallback(clientCallback);
        }
        client = session == null ? null : session.getRemoteMediaClient();
        connected = client != null;
        if (client != null) {
            client.registerCallback(clientCallback);
        }
        sync();
    }

    private void sync() {
        MediaStatus status = client == null ? null : client.getMediaStatus();
        List<MediaQueueItem> queue = status == null ? null : status.getQueueItems();
        items.clear();
        if (queue != null) {
            items.addAll(queue);
        }
        // Attached once the receiver reported its queue; a detached queue is loaded anew.
        detached = status == null;
        queueDetached = detached;
        shouldReload = detached;
        reloadOnAdd = detached;
        currentItem = status == null ? null : status.getQueueItemById(status.getCurrentItemId());
        mediaQueueState.itemIndex = currentItem == null ? MediaQueueItem.INVALID_ITEM_ID : currentItem.getItemId();
        active = detached;
        shouldRebuildQueue = detached;
        current.position = currentItem == null ? MediaQueueItem.INVALID_ITEM_ID : currentItem.getItemId();
        current.index = current.position;
    }

    /** The playing item, as the queue menus read it. */
    public static final class CurrentItem {
        public int position = MediaQueueItem.INVALID_ITEM_ID;
        /** The same id under the name QueueMenuItemListener2 reads. */
        public int index = MediaQueueItem.INVALID_ITEM_ID;
    }

    /** The receiver's playing item: its id, which the cast menus hand to Cast as insertBeforeItemId. */
    public static final class QueueState {
        public int itemIndex = MediaQueueItem.INVALID_ITEM_ID;
    }

    private final class SessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            attach(session);
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            attach(session);
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            attach(null);
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    }

    /** Whether the local queue is detached from the receiver's (property detachedQueue in Kotlin). */
    public boolean getDetachedQueue() {
        return detached;
    }
}
