package delayed;

import android.os.Environment;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import app.playback.SubtitleFetchCallback;

/**
 * Posted by SubtitleFetchCallback 5 s after it starts the subtitle archive download (kind 1, with
 * the matching tracks): the "1.srt" that SubtitleDownloadCallback extracts into the external files
 * directory becomes the player's subtitle, and the current link is reloaded with it.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DelayedAction(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        EasyPlexMainPlayer player = ((SubtitleFetchCallback) owner).player;
        player.subtitlePath = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/1.srt";
        player.onSubtitleReady();
    }
}
