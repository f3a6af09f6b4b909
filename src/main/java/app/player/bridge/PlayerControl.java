/*
 * Operations a caller can issue to a player: load or cue a source at a float start position,
 * pause, and add or remove PlayerListener instances.
 */
package app.player.bridge;

import app.player.listeners.PlayerListener;

public interface PlayerControl {
    void loadSource(String url, float startMillis);

    void pause();

    void cueSource(String url, float positionMs);

    boolean addListener(PlayerListener listener);

    boolean removeListener(PlayerListener to);
}
