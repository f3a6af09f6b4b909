/*
 * Runs one of two jobs chosen by kind. Kind 0 applies the option at index from a list of
 * SubtitleTrack2 to the player: it rebuilds the media link with the option's URL and the size of a
 * fixed 1.srt file, then resets the subtitle delay and sets the label. Any other kind tells a DRM
 * session listener that a session was acquired. It passes the dispatcher's window index and media
 * period id, with index as the last argument.
 */
package app.playback;

import android.net.Uri;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import api.model.MediaLinkFactory;
import app.subtitles.SubtitleTrack2;
import app.util2.AppUtils;
import player.PlayerController;

public final class SubtitleLoader implements Runnable {
    public final Object target;
    public final Object payload;
    /**
     * List position for kind 0 and the value passed to onDrmSessionAcquired for other kinds, so
     * its meaning changes with kind.
     */
    public final int index;
    public final int kind;

    /**
     * Argument order differs from field order: target, index, kind, then payload.
     */
    public SubtitleLoader(Object target, int index, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SubtitleHost host = (SubtitleHost) target;
                ArrayList<SubtitleTrack2> options = (ArrayList<SubtitleTrack2>) payload;
                EasyPlexMainPlayer player = host.player;
                String url = "file:///storage/emulated/0/Android/data/" + player.getPackageName() + "/files/data/1.srt";
                // Throws IndexOutOfBoundsException if index is outside the list.
                String selectedSubsUrl = options.get(index).getUrl();
                String streamName = ((PlayerController) player.getPlayerController()).getSubtitleFileName();
                String quality = ((PlayerController) player.getPlayerController()).getQuality();
                String selectSubsText = ((PlayerController) player.getPlayerController()).getSelectSubsText();
                String videoUriText = String.valueOf(((PlayerController) player.getPlayerController()).getVideoUri());
                // Uses the same layout as the other list loaders, with nine nulls, a null aspect
                // label and 0.0F. The link is stored in mediaLink before setMedia receives it.
                player.setMedia(player.mediaLink = MediaLinkFactory.create(
                    streamName, selectedSubsUrl, selectSubsText, quality,
                    ((PlayerController) player.getPlayerController()).getDurationText(),
                    String.valueOf(((PlayerController) player.getPlayerController()).getSubtitleUri()),
                    videoUriText,
                    String.valueOf(AppUtils.getFileSize(player, Uri.parse(url))),
                    null, null, null, null, null, null, null, null, null,
                    ((PlayerController) player.getPlayerController()).bufferingState.get(),
                    ((PlayerController) player.getPlayerController()).getFileName(),
                    ((PlayerController) player.getPlayerController()).getSubtitleSource(),
                    ((PlayerController) player.getPlayerController()).bookmarks.get(),
                    ((PlayerController) player.getPlayerController()).seekStep.get(),
                    ((PlayerController) player.getPlayerController()).getNextUpLabel(),
                    null,
                    0.0F,
                    ((PlayerController) player.getPlayerController()).getSubtitleLabel(),
                    ((PlayerController) player.getPlayerController()).getEpisodeName(),
                    ((PlayerController) player.getPlayerController()).playWhenReady.get()
                ));
                ((PlayerController) player.getPlayerController()).resetSubtitleDelay();
                ((PlayerController) player.getPlayerController()).setSubtitlesLabel(selectedSubsUrl);
                return;
            default:
                // For this kind, target must be the EventDispatcher and payload the listener;
                // swapping them fails with ClassCastException.
                androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher dispatcher = (androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher) this.target;
                int windowIndex = dispatcher.windowIndex;
                androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
                ((androidx.media3.exoplayer.drm.DrmSessionEventListener) payload).onDrmSessionAcquired(windowIndex, mediaPeriodId, index);
                return;
        }
    }
}
