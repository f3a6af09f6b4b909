package tracking;

import java.lang.ref.WeakReference;

/**
 * Holds a state and tells a listener about it: a Notifier (a Runnable, posted where the listener
 * lives) hands the current state to its listener if that is still alive.
 */
public class StateTracker {
    private Object state;

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    /** A notifier for listener; the tracker keeps no strong reference to it. */
    public Notifier notifierFor(Listener listener) {
        return new Notifier(listener);
    }

    /** Receives the tracked state. */
    public interface Listener {
        void onUpdate(Object state);
    }

    /** One delivery of the tracker's state to a weakly held listener. */
    public class Notifier {
        public final StateTracker stateTracker = StateTracker.this;
        public final WeakReference<Listener> listenerRef;

        public Notifier(Listener listener) {
            this.listenerRef = new WeakReference<>(listener);
        }
    }
}
