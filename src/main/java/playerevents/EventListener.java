package playerevents;

/**
 * Listener of a named event of a player (e.g. an audio route or error name).
 */
public interface EventListener {
    void onEvent(Object player, String event);
}
