package app.playback;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player screen whose picked subtitle (ass, vtt or srt) the archive download, its unzip
 * consumers and MultiTask's loader apply.
 */
public final class AssSubtitleParser {
    public final EasyPlexMainPlayer player;

    public AssSubtitleParser(EasyPlexMainPlayer player) {
        this.player = player;
    }
}
