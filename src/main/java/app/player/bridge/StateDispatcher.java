/*
 * Runnable with two uses chosen by the constructor. With kind 0, it calls onStateChange on each
 * listener in an EventSource's registry, passing the registry's instance. With kind 1, it runs a
 * DeferredAction. The target field holds whichever object the chosen constructor stored, and run
 * casts it back according to kind, so kind and target must always be set together.
 */
package app.player.bridge;

import app.player.listeners.PlayerEventListener;
import app.tasks.DeferredAction;

public final class StateDispatcher implements Runnable {

    public final int kind;

    public final Object target;

    public StateDispatcher(EventSource eventSource, float f) {
        this.kind = 0;
        this.target = eventSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                EventSource.Registry registry = ((EventSource) obj).registry;
                for (PlayerEventListener playerEventListener : registry.getListeners()) {
                    playerEventListener.onStateChange(registry.getInstance());
                }
                return;
            // Every kind other than 0 treats target as a DeferredAction. Only the second
            // constructor sets such a kind.
            default:
                ((DeferredAction) obj).execute();
                return;
        }
    }

    public StateDispatcher(DeferredAction action) {
        this.kind = 1;
        this.target = action;
    }
}
