package app.playback;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player screen that a subtitle download and its unzip consumers work for: they extract into
 * its files folder and point its media at the extracted file.
 */
public final class PlayerHolder {
    public final EasyPlexMainPlayer activity;
    public final EasyPlexMainPlayer player;

    public PlayerHolder(EasyPlexMainPlayer player) {
        this.activity = player;
        this.player = player;
    }
}
