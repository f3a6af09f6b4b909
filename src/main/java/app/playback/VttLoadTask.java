/*
 * Applies a chosen list item as a VTT subtitle, following the same steps as the SSA loader but
 * sizing a fixed 1.vtt file in the app's external data folder. The item's URL becomes both the
 * media link's second argument and the subtitle label. The subtitle delay is reset after the new
 * link is set.
 */
package app.playback;

import android.net.Uri;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import api.model.MediaLinkFactory;
import app.subtitles.SubtitleTrack2;
import app.util2.AppUtils;
import player.PlayerController;

public final class VttLoadTask implements Runnable {
    public final ArrayList items;
    public final SubtitleHost owner;
    public final int index;

    public VttLoadTask(SubtitleHost owner, ArrayList items, int index) {
        this.owner = owner;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void run() {
        EasyPlexMainPlayer host = this.owner.player;
        // type holds the 1.vtt file URI and is used only for the file-size argument.
        String type = "file:///storage/emulated/0/Android/data/" + host.getPackageName() + "/files/data/1.vtt";
        String chosen = ((SubtitleTrack2) items.get(index)).getUrl();
        String fileName = ((PlayerController) host.getPlayerController()).getSubtitleFileName();
        // episodeMeta receives getQuality and seasonMeta receives getSelectSubsText, and the call
        // below passes seasonMeta third and episodeMeta fourth, the same slots the other loaders
        // use.
        String episodeMeta = ((PlayerController) host.getPlayerController()).getQuality();
        String seasonMeta = ((PlayerController) host.getPlayerController()).getSelectSubsText();
        String tmdbID = String.valueOf(((PlayerController) host.getPlayerController()).getVideoUri());
        // The link is stored in mediaLink before setMedia receives it, and nulls and 0.0F fill the
        // same slots as in the SSA loader.
        host.setMedia(host.mediaLink = MediaLinkFactory.create(
            fileName, chosen, seasonMeta, episodeMeta,
            ((PlayerController) host.getPlayerController()).getDurationText(),
            String.valueOf(((PlayerController) host.getPlayerController()).getSubtitleUri()),
            tmdbID,
            String.valueOf(AppUtils.getFileSize(host, Uri.parse(type))),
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
        ((PlayerController) host.getPlayerController()).setSubtitlesLabel(chosen);
    }
}
