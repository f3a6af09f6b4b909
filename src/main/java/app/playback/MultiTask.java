/*
 * Runs one of three jobs as a Runnable, picking by kind and casting owner and extra to match. Kind
 * 0 loads a newly chosen subtitle into the player. It points the player's subtitle file URI at a
 * local file whose extension follows the track format, rebuilds the media link from the
 * controller's current state plus that file's size, and then resets the subtitle delay and label.
 * Kind 1 classifies the active network into an integer and reports it to the NetworkMonitor. Any
 * other kind forwards a NetworkEvent to a reporter.
 */
package app.playback;

import android.content.Context;
import android.media.metrics.NetworkEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import app.analytics.NetworkEventReporter;
import app.controls.PlayerControls;
import app.media.MediaLinkFactory;
import app.platform.DeviceInfo;
import app.platform.NetworkMonitor;
import app.platform.TelephonyStateCallback;
import app.subtitles.SubtitleTrack;
import app.util2.AppUtils;
import player.PlayerController;

public final class MultiTask implements Runnable {
    public final Object owner;
    public final Object extra;
    public final int kind;

    public MultiTask(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AssSubtitleParser parser = (AssSubtitleParser) owner;
                SubtitleTrack subtitle = (SubtitleTrack) extra;
                EasyPlexMainPlayer host = parser.player;
                // Format matching is exact and case-sensitive. "ass" and "vtt" get their own
                // extension, while anything else, including null, empty or "ASS", falls back to
                // 1.srt.
                if (subtitle.getFormat() != null && !subtitle.getFormat().isEmpty() && subtitle.getFormat().equals("ass")) {
                    host.subtitleFileUri = "file:///storage/emulated/0/Android/data/" + host.getPackageName() + "/files/data/1.ass";
                } else if (subtitle.getFormat() != null && !subtitle.getFormat().isEmpty() && subtitle.getFormat().equals("vtt")) {
                    host.subtitleFileUri = "file:///storage/emulated/0/Android/data/" + host.getPackageName() + "/files/data/1.vtt";
                } else {
                    host.subtitleFileUri = "file:///storage/emulated/0/Android/data/" + host.getPackageName() + "/files/data/1.srt";
                }
                String streamName = ((PlayerController) host.getPlayerController()).getSubtitleFileName();
                String streamTitle = ((PlayerController) host.getPlayerController()).getStreamName();
                String quality = ((PlayerController) host.getPlayerController()).getQuality();
                String selectSubsText = ((PlayerController) host.getPlayerController()).getSelectSubsText();
                String videoUriText = String.valueOf(((PlayerController) host.getPlayerController()).getVideoUri());
                // The new link is stored in host.mediaLink before setMedia receives it, so both
                // hold the same object. The file size is read from subtitleFileUri, which is why
                // that URI is set first. Integer.parseInt on the aspect mode throws
                // NumberFormatException if the value is not a plain integer.
                host.setMedia(host.mediaLink = MediaLinkFactory.create(
                    streamName, streamTitle, selectSubsText, quality,
                    ((PlayerController) host.getPlayerController()).getDurationText(),
                    String.valueOf(((PlayerController) host.getPlayerController()).getSubtitleUri()),
                    videoUriText,
                    String.valueOf(AppUtils.getFileSize(host, Uri.parse(host.subtitleFileUri))),
                    Integer.parseInt(((PlayerController) host.getPlayerController()).getAspectMode()),
                    ((PlayerController) host.getPlayerController()).getCastTitle(),
                    ((PlayerController) host.getPlayerController()).getSubtitleUrl(),
                    ((PlayerController) host.getPlayerController()).getTitle(),
                    ((PlayerController) host.getPlayerController()).getAspectRatioText(),
                    ((PlayerController) host.getPlayerController()).getSubtitleDelay(),
                    ((PlayerController) host.getPlayerController()).trackSelection.b,
                    ((PlayerController) host.getPlayerController()).getSubtitleUrl(),
                    ((PlayerController) host.getPlayerController()).getSelectedTrack(),
                    ((PlayerController) host.getPlayerController()).bufferingState.b,
                    ((PlayerController) host.getPlayerController()).getFileName(),
                    ((PlayerController) host.getPlayerController()).getSubtitleSource(),
                    ((PlayerController) host.getPlayerController()).bookmarks.b,
                    ((PlayerController) host.getPlayerController()).seekStep.b,
                    ((PlayerController) host.getPlayerController()).getNextUpLabel(),
                    ((PlayerController) host.getPlayerController()).getAspectLabel(),
                    ((PlayerController) host.getPlayerController()).playbackSpeed.b,
                    ((PlayerController) host.getPlayerController()).getSubtitleLabel(),
                    ((PlayerController) host.getPlayerController()).getEpisodeName(),
                    ((PlayerController) host.getPlayerController()).playWhenReady.b
                ));
                ((PlayerController) host.getPlayerController()).resetSubtitleDelay();
                EasyPlexMainPlayer activePlayer = host.activePlayer;
                // When activePlayer is null, only the label update below happens.
                if (activePlayer != null) {
                    activePlayer.onSubtitleReady();
                }
                PlayerControls controller = host.getPlayerController();
                // The label is set to the track's URL, not to a separate display name.
                String selectedName = subtitle.getUrl();
                ((PlayerController) controller).setSubtitlesLabel(selectedName);
                return;
            case 1:
                NetworkMonitor.NetworkCallback callback = (NetworkMonitor.NetworkCallback) owner;
                Context context = (Context) extra;
                NetworkMonitor monitor = callback.outer;
                // Stays 0 when the connectivity service is missing or a SecurityException is
                // thrown while network info is read.
                int networkType = 0;
                ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService("connectivity");
                if (connMgr != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
                        // No active network, or one that is not connected, maps to 1.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            int type = activeNetworkInfo.getType();
                            // Types 0, 4 and 5 are ConnectivityManager's mobile types and are
                            // classified by subtype. Other types map directly: 1 to 2, 6 to 5, 9
                            // to 7, and anything else to 8.
                            if (type != 0 && type != 4 && type != 5) {
                                if (type == 1) {
                                    networkType = 2;
                                } else if (type == 6) {
                                    networkType = 5;
                                } else if (type != 9) {
                                    networkType = 8;
                                } else {
                                    networkType = 7;
                                }
                            } else {
                                // Subtypes 1 and 2 give 3, the listed group gives 4, 13 gives 5,
                                // 18 gives 2, and unlisted subtypes give 6. Subtype 20 gives 9
                                // only on SDK 29 or later and otherwise leaves 0.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1: case 2: networkType = 3; break;
                                    case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 14: case 15: case 17: networkType = 4; break;
                                    case 13: networkType = 5; break;
                                    case 18: networkType = 2; break;
                                    case 20:
                                        if (DeviceInfo.sdkInt >= 29) {
                                            networkType = 9;
                                        }
                                        break;
                                    default: networkType = 6; break;
                                }
                            }
                        } else {
                            networkType = 1;
                        }
                    } catch (SecurityException ignored) {
                    }
                }
                // On SDK 31 and above a result of 5 is not reported directly. Instead a
                // TelephonyStateCallback is registered on the monitor's executor and removed
                // again, and if either call throws a RuntimeException the monitor is given 5.
                if (DeviceInfo.sdkInt >= 31 && networkType == 5) {
                    try {
                        TelephonyManager manager = (TelephonyManager) context.getSystemService("phone");
                        TelephonyStateCallback callback2 = new TelephonyStateCallback(monitor);
                        manager.registerTelephonyCallback(monitor.executor, callback2);
                        manager.unregisterTelephonyCallback(callback2);
                    } catch (RuntimeException ignored2) {
                        monitor.updateNetworkType(5);
                    }
                } else {
                    monitor.updateNetworkType(networkType);
                }
                return;
            default:
                NetworkEventReporter reporter = (NetworkEventReporter) owner;
                NetworkEvent event = (NetworkEvent) extra;
                // Hands the event straight to the inner reporter on whatever thread runs this
                // task.
                reporter.reporter.reportNetworkEvent(event);
        }
    }
}
