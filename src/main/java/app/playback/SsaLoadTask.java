/*
 * Applies a subtitle chosen from a list as an SSA track. It reads the item at index, rebuilds the
 * player's media link from the controller's current state with that item's URL, and then resets
 * the subtitle delay and sets the label to the URL. The size passed into the link comes from a
 * fixed 1.ssa path in the app's external data folder, so it reflects whatever that file currently
 * holds.
 */
package app.playback;

import android.net.Uri;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import api.model.MediaLinkFactory;
import app.subtitles.SubtitleTrack2;
import app.util2.AppUtils;
import player.PlayerController;

public final class SsaLoadTask implements Runnable {
    public final ArrayList items;
    public final SubtitleHost owner;
    /**
     * Position in items; items.get throws IndexOutOfBoundsException when it is out of range.
     */
    public final int index;

    public SsaLoadTask(SubtitleHost owner, ArrayList items, int index) {
        this.owner = owner;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void run() {
        EasyPlexMainPlayer host = this.owner.player;
        String url = "file:///storage/emulated/0/Android/data/" + host.getPackageName() + "/files/data/1.ssa";
        String selectedUrl = ((SubtitleTrack2) items.get(index)).getUrl();
        String streamName = ((PlayerController) host.getPlayerController()).getSubtitleFileName();
        String quality = ((PlayerController) host.getPlayerController()).getQuality();
        String selectSubsText = ((PlayerController) host.getPlayerController()).getSelectSubsText();
        String videoUriText = String.valueOf(((PlayerController) host.getPlayerController()).getVideoUri());
        // Nine middle arguments and the aspect label are passed as null and one float as 0.0F,
        // whereas the kind 0 path in MultiTask fills those slots from the controller.
        host.setMedia(host.mediaLink = MediaLinkFactory.create(
            streamName, selectedUrl, selectSubsText, quality,
            ((PlayerController) host.getPlayerController()).getDurationText(),
            String.valueOf(((PlayerController) host.getPlayerController()).getSubtitleUri()),
            videoUriText,
            String.valueOf(AppUtils.getFileSize(host, Uri.parse(url))),
            null, null, null, null, null, null, null, null, null,
            ((PlayerController) host.getPlayerController()).bufferingState.get(),
            ((PlayerController) host.getPlayerController()).getFileName(),
            ((PlayerController) host.getPlayerController()).getSubtitleSource(),
            ((PlayerController) host.getPlayerController()).bookmarks.get(),
            ((PlayerController) host.getPlayerController()).seekStep.get(),
            ((PlayerController) host.getPlayerController()).getNextUpLabel(),
            null,
            0.0F,
            ((PlayerController) host.getPlayerController()).getSubtitleLabel(),
            ((PlayerController) host.getPlayerController()).getEpisodeName(),
            ((PlayerController) host.getPlayerController()).playWhenReady.get()
        ));
        ((PlayerController) host.getPlayerController()).resetSubtitleDelay();
        ((PlayerController) host.getPlayerController()).setSubtitlesLabel(selectedUrl);
    }
}
