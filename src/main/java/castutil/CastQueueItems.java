package castutil;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

/**
 * The name app.ui.handlers2.CastMenuItemHandler imports for {@link castitems.CastQueueItems}:
 * the item array a Cast queue is reloaded with.
 */
public final class CastQueueItems {
    private CastQueueItems() {
    }

    /** The queue's items followed by item. */
    public static MediaQueueItem[] fromQueue(List<MediaQueueItem> queue, MediaQueueItem item) {
        return castitems.CastQueueItems.withAppended(queue, item);
    }
}
