/*
 * Holds two listener lists for one player object, playback-event listeners in registry and
 * EventListener listeners in listeners, each paired with that player so callers can pass it on.
 * Both lists are copy-on-write, so they can be walked while listeners are added or removed.
 */
package app.player.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.player.listeners.PlayerEventListener;
import playerevents.EventListener;

/**
 * The player side of the bridge: the listeners of its playback events (registry) and of its named
 * events (listeners), each handing its player to the listeners. The notifiers post through it.
 */
public final class EventSource {
    public final Registry registry;
    public final ListenerSet listeners;

    public EventSource(Object player) {
        // Both holders get the same object, so either getInstance returns the player this source
        // was built for.
        this.registry = new Registry(player);
        this.listeners = new ListenerSet(player);
    }

    public static final class Registry {
        private final Object instance;
        /**
         * Iteration sees a snapshot and never throws ConcurrentModificationException; each add or
         * remove copies the array.
         */
        private final List<PlayerEventListener> items = new CopyOnWriteArrayList<>();

        public Registry(Object instance) {
            this.instance = instance;
        }

        public Object getInstance() {
            return instance;
        }

        /**
         * The live list, not a copy: changes made through it change the registry.
         */
        public List<PlayerEventListener> getListeners() {
            return items;
        }

        /**
         * Duplicates are kept, so a listener added twice is told twice, and one remove drops only
         * its first occurrence.
         */
        public void add(PlayerEventListener listener) {
            items.add(listener);
        }

        public void remove(PlayerEventListener listener) {
            items.remove(listener);
        }
    }

    public static final class ListenerSet {
        private final Object instance;
        private final List<EventListener> items = new CopyOnWriteArrayList<>();

        public ListenerSet(Object instance) {
            this.instance = instance;
        }

        public Object getInstance() {
            return instance;
        }

        public List<EventListener> getListeners() {
            return items;
        }

        public void add(EventListener listener) {
            items.add(listener);
        }

        public void remove(EventListener listener) {
            items.remove(listener);
        }
    }
}
