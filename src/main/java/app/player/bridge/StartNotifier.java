/*
 * Runnable that calls onStart on each listener in the event source's registry, in the registry's
 * iteration order, passing the registry's instance to every call.
 */
package app.player.bridge;

import app.player.listeners.PlayerEventListener;

public final class StartNotifier implements Runnable {

    public final EventSource source;

    public StartNotifier(EventSource eventSource) {
        this.source = eventSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventSource.Registry registry = this.source.registry;
        for (PlayerEventListener playerEventListener : registry.getListeners()) {
            playerEventListener.onStart(registry.getInstance());
        }
    }
}
