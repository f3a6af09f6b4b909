package app.player.listeners;

/**
 * Listener of a player's playback events, told with the player that sent them.
 */
public interface PlayerEventListener {
    void onStart(Object player);

    void onStateChange(Object player);

    void onVolumeChange(Object player, float volume);
}
