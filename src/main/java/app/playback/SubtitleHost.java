package app.playback;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player screen whose media the subtitle load tasks (srt, ssa, vtt) rebuild with the chosen
 * subtitle.
 */
public final class SubtitleHost {
    public final EasyPlexMainPlayer player;

    public SubtitleHost(EasyPlexMainPlayer player) {
        this.player = player;
    }
}
