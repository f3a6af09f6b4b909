package app.playback;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

/**
 * Holds the player screen that a media list loader fills (DataObserver kind 2:
 * MediaListLoader.controller).
 */
public final class PlayerController {
    public final EasyPlexMainPlayer player;

    public PlayerController(EasyPlexMainPlayer player) {
        this.player = player;
    }
}
