/*
 * Builds a new MediaQueueItem array that holds a Cast queue's current items with one extra item at
 * the end, ready for a queue load. Every public method here routes to withAppended, so the result
 * is the same whichever name a caller uses.
 */
package castitems;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

/**
 * Builds the item array a Cast queue is (re)loaded with.
 */
public final class CastQueueItems {
    private CastQueueItems() {
    }

    /** The queue's items followed by item. */
    public static MediaQueueItem[] withAppended(List<MediaQueueItem> queue, MediaQueueItem item) {
        // toArray is given an array one slot longer than the list, so it fills slots 0 to size-1
        // and leaves the last slot null. A two-item queue gets a length-3 array with index 2 free.
        MediaQueueItem[] all = queue.toArray(new MediaQueueItem[queue.size() + 1]);
        // The new item takes that last slot. An empty queue yields a one-element array holding
        // only item.
        all[queue.size()] = item;
        return all;
    }

    public static MediaQueueItem[] withItem(List<MediaQueueItem> queue, MediaQueueItem item) {
        return withAppended(queue, item);
    }

    public static MediaQueueItem[] append(List<MediaQueueItem> queue, MediaQueueItem item) {
        return withAppended(queue, item);
    }

    /** The callers' other names for withAppended (CastMenuItemHandler, QueueMenuItemListener, CastQueueMenuListener, ...). */
    public static MediaQueueItem[] fromQueue(List<MediaQueueItem> queue, MediaQueueItem item) {
        return withAppended(queue, item);
    }

    public static MediaQueueItem[] create(List<MediaQueueItem> queue, MediaQueueItem item) {
        return withAppended(queue, item);
    }

    public static MediaQueueItem[] buildQueue(List<MediaQueueItem> queue, MediaQueueItem item) {
        return withAppended(queue, item);
    }

    public static MediaQueueItem[] createQueueItems(List<MediaQueueItem> queue, MediaQueueItem item) {
        return withAppended(queue, item);
    }

    public static MediaQueueItem[] appendItem(List<MediaQueueItem> queue, MediaQueueItem item) {
        return withAppended(queue, item);
    }
}
