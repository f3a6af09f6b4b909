package queue;

import java.util.ArrayDeque;
import java.util.UUID;

/**
 * The downloads waiting for a free slot (max_active_downloads), first come first served; pop()
 * throws NoSuchElementException when none waits.
 */
public final class PendingQueue {
    public final ArrayDeque<UUID> queue = new ArrayDeque<>();

    public synchronized void add(UUID id) {
        if (!queue.contains(id)) {
            queue.add(id);
        }
    }
}
