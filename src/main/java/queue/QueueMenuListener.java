package queue;

import app.home.CastSessionHandler;

/**
 * A cast-queue row's menu as CastMenuItemHandler's queue kind reads it: the row holder's owner
 * gives the cast session handler whose context queues the item.
 */
public class QueueMenuListener {

    public final CastSessionHandler castSessionHandler;

    public QueueMenuListener(CastSessionHandler castSessionHandler) {
        this.castSessionHandler = castSessionHandler;
    }

    /** A row of the queue menu. */
    public final class QueueItemHolder {
        public final QueueMenuListener owner = QueueMenuListener.this;
    }
}
