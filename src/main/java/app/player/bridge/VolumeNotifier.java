/*
 * Runnable that carries one volume value, fixed at construction. When run, it passes that value
 * and the registry's instance to onVolumeChange on each listener registered with the event source.
 */
package app.player.bridge;

import app.player.listeners.PlayerEventListener;

public final class VolumeNotifier implements Runnable {

    public final EventSource source;

    public final float value;

    public VolumeNotifier(EventSource eventSource, float f) {
        this.source = eventSource;
        this.value = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventSource.Registry registry = this.source.registry;
        for (PlayerEventListener playerEventListener : registry.getListeners()) {
            playerEventListener.onVolumeChange(registry.getInstance(), this.value);
        }
    }
}
