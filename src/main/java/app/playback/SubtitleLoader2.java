/*
 * Runs one of three tasks chosen by type. Type 0 takes the first subtitle track from a list. It
 * picks a local subtitle file from that track's format and rebuilds the current media link from
 * the player controller's state. It then resets the subtitle delay, notifies the player instance
 * and sets the subtitle label. Type 1 passes a Typeface to the target. Any other type hands one
 * event to each listener from the target's collection.
 */
package app.playback;

import android.graphics.Typeface;
import android.net.Uri;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import app.util2.AppUtils;
import media.MediaLinkFactory;
import player.PlayerController;
import subtitles.SubtitleTrack;

import java.util.Iterator;
import java.util.List;

/**
 * The classes of target and data must match the branch chosen by type, since each branch casts
 * both.
 */
public final class SubtitleLoader2 implements Runnable {
    public final int type;
    public final Object target;
    /**
     * For type 0 a non-empty list of SubtitleTrack; an empty list throws IndexOutOfBoundsException
     * at get(0).
     */
    public final Object data;

    public SubtitleLoader2(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                PlayerHolder playerHolder = (PlayerHolder) this.target;
                List list = (List) this.data;
                EasyPlexMainPlayer easyPlexMainPlayer = playerHolder.activity;
                // Point the player at the local subtitle file matching the first track's format
                if (((SubtitleTrack) list.get(0)).getFormat() != null && !((SubtitleTrack) list.get(0)).getFormat().isEmpty() && ((SubtitleTrack) list.get(0)).getFormat().equals("ass")) {
                    // The names 1.ass and 1.vtt match the files written by AssUnzipConsumer and
                    // VttUnzipConsumer2.
                    easyPlexMainPlayer.subtitlePath = "file:///storage/emulated/0/Android/data/" + easyPlexMainPlayer.getPackageName() + "/files/data/1.ass";
                } else if (((SubtitleTrack) list.get(0)).getFormat() != null && !((SubtitleTrack) list.get(0)).getFormat().isEmpty() && ((SubtitleTrack) list.get(0)).getFormat().equals("vtt")) {
                    easyPlexMainPlayer.subtitlePath = "file:///storage/emulated/0/Android/data/" + easyPlexMainPlayer.getPackageName() + "/files/data/1.vtt";
                } else {
                    // Any other format, including null or empty, falls back to the .srt file.
                    easyPlexMainPlayer.subtitlePath = "file:///storage/emulated/0/Android/data/" + easyPlexMainPlayer.getPackageName() + "/files/data/1.srt";
                }
                String subtitleFileName = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSubtitleFileName();
                String quality = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getQuality();
                String selectSubsText = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSelectSubsText();
                String videoUri = String.valueOf(((PlayerController) easyPlexMainPlayer.getPlayerController()).getVideoUri());
                String durationText = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getDurationText();
                String subtitleUri = String.valueOf(((PlayerController) easyPlexMainPlayer.getPlayerController()).getSubtitleUri());
                String label = ((SubtitleTrack) list.get(0)).getLabel();
                // Resolved from the subtitlePath set just above, so this must stay after the
                // format choice.
                String resolvedPath = String.valueOf(AppUtils.resolveUri(easyPlexMainPlayer, Uri.parse(easyPlexMainPlayer.subtitlePath)));
                Integer selectedTrack = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSelectedTrack();
                int bufferingValue = ((PlayerController) easyPlexMainPlayer.getPlayerController()).bufferingState.b;
                ((SubtitleTrack) list.get(0)).getClass();
                String fileName = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getFileName();
                String subtitleSource = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSubtitleSource();
                boolean bookmarked = ((PlayerController) easyPlexMainPlayer.getPlayerController()).bookmarks.b;
                long seekStepValue = ((PlayerController) easyPlexMainPlayer.getPlayerController()).seekStep.b;
                String nextUpLabel = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getNextUpLabel();
                float speedValue = ((PlayerController) easyPlexMainPlayer.getPlayerController()).playbackSpeed.b;
                String subtitleLabel = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSubtitleLabel();
                String episodeName = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getEpisodeName();
                boolean playWhenReadyValue = ((PlayerController) easyPlexMainPlayer.getPlayerController()).playWhenReady.b;
                // currentMedia is assigned before updateMedia runs; the null slots are left unset
                // for this subtitle-only update.
                easyPlexMainPlayer.updateMedia(easyPlexMainPlayer.currentMedia = MediaLinkFactory.create(subtitleFileName, label, selectSubsText, quality, durationText, subtitleUri, videoUri, resolvedPath, null, null, null, null, null, null, null, null, selectedTrack, bufferingValue, fileName, subtitleSource, bookmarked, seekStepValue, nextUpLabel, null, speedValue, subtitleLabel, episodeName, playWhenReadyValue));
                ((PlayerController) easyPlexMainPlayer.getPlayerController()).resetSubtitleDelay();
                EasyPlexMainPlayer easyPlexMainPlayer2 = easyPlexMainPlayer.playerInstance;
                // The player instance is notified only when one is set; null skips the notice.
                if (easyPlexMainPlayer2 != null) {
                    easyPlexMainPlayer2.onSubtitleChanged();
                }
                ((PlayerController) easyPlexMainPlayer.getPlayerController()).setSubtitlesLabel(((SubtitleTrack) list.get(0)).getLabel());
                return;
            case 1:
                ((k0.g_2.c_2) this.target).c((Typeface) this.data);
                return;
            default:
                t9.j eventSource = (t9.j) this.target;
                t9.c_2 event = (t9.c_2) this.data;
                t9.j.a_2 callbacks = eventSource.a;
                // Each listener gets the callbacks' instance together with the same event, in the
                // order the listener collection iterates.
                Iterator<u9.d_2> it = callbacks.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().i(callbacks.getInstance(), event);
                }
                return;
        }
    }
}
