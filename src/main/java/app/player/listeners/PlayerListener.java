package app.player.listeners;

/**
 * Listener that a PlayerControl (the embedded player) takes: its playback events.
 */
public interface PlayerListener extends PlayerEventListener {
}
