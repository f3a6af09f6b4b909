/*
 * Points the subtitle controller at an extracted file and rebuilds the player's media source
 * around it. run stores the file's URI string in controller.language, then reads the current state
 * from the PlayerController into MediaLinkFactory.create and passes the link to updateMediaSource.
 * It then applies the subtitle, hides the list and sets the label to name. The branch choice and
 * argument lists match SubtitleClickListener's direct path, except that the subtitle path comes
 * from controller.language.
 */
package app.player;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import app.util2.AppUtils;
import api.model.MediaLinkFactory;
import player.PlayerController;

/**
 * Runs once the zipped subtitle is downloaded and unpacked. It points the controller at the
 * extracted file and rebuilds the media source with it.
 */
public final class SubtitleUrlTask implements Runnable {
    /**
     * Its controller supplies the context, the navigator and the language field this task writes.
     */
    public final SubtitleController.SubtitleHolder host;
    /**
     * Label set on the subtitle. In the reduced branch it also replaces the stream name.
     */
    public final String name;
    /**
     * Chooses the file extension and, together with the current quality, which rebuild runs.
     */
    public final String format;

    /**
     * Argument order is holder, format, name, so callers pass the format before the title.
     */
    public SubtitleUrlTask(SubtitleController.SubtitleHolder subtitleHolder, String format, String name) {
        this.host = subtitleHolder;
        this.format = format;
        this.name = name;
    }

    @Override
    public final void run() {
        PlayerController playerController;
        // controller.language is shared state. It is overwritten on every run and read back below
        // to derive the file path, so the file name depends only on format, e.g. "ass" yields
        // 1.ass whatever was downloaded.
        SubtitleController controller = this.host.controller;
        String format = this.format;

        // The extension follows the format: "ass" gives 1.ass, "vtt" gives 1.vtt, and anything
        // else, including null, gives 1.srt. The path is this package's external files directory,
        // under its data folder.
        if (format == null || format.isEmpty() || !format.equals("ass")) {
            // Re-reads the field, which holds the same value as the local because format is final.
            String format2 = this.format;
            if (format2 == null || format2.isEmpty() || !format2.equals("vtt")) {
                // Uri.fromFile gives a file: URI string, which AppUtils.getFilePath later parses
                // back into a path.
                controller.language = Uri.fromFile(new File(controller.context.getExternalFilesDir("data"), "1.srt")).toString();
            } else {
                controller.language = Uri.fromFile(new File(controller.context.getExternalFilesDir("data"), "1.vtt")).toString();
            }
        } else {
            controller.language = Uri.fromFile(new File(controller.context.getExternalFilesDir("data"), "1.ass")).toString();
        }
        // Same split as the tap listener: a quality other than "0", or a null format, takes the
        // full rebuild, while quality "0" with "ass" takes the reduced one. Quality is read when
        // the task runs, after the download, not at tap time.
        if (!((PlayerController) ((EasyPlexMainPlayer) controller.context).getPlayerController()).getQuality().equals("0") || this.format == null) {
            Context context = controller.context;
            String subtitleFileName = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleFileName();
            String streamName = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getStreamName();
            String quality = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getQuality();
            String selectSubsText = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSelectSubsText();
            String videoUri = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getVideoUri());
            // The subtitle path is derived from controller.language, so that assignment must come
            // first. The aspect mode is parsed with Integer.parseInt and throws
            // NumberFormatException if it is not numeric.
            MediaLinkFactory mediaLink = MediaLinkFactory.create(subtitleFileName, streamName, selectSubsText, quality, ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getDurationText(), String.valueOf(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleUri()), videoUri, String.valueOf(AppUtils.getFilePath(context, Uri.parse(controller.language))), Integer.parseInt(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getAspectMode()), null, ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleUrl(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleDelay(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getAspectRatioText(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleDelay(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).trackSelection.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleUrl(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSelectedTrack(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).bufferingState.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getFileName(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleSource(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).bookmarks.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).seekStep.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getNextUpLabel(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getAspectLabel(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).playbackSpeed.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleLabel(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getEpisodeName(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).playWhenReady.get());
            ((EasyPlexMainPlayer) controller.context).updateMediaSource(mediaLink);
            // Fetched again after updateMediaSource, so applySubtitle goes to whatever controller
            // the activity returns at that moment.
            playerController = (PlayerController) ((EasyPlexMainPlayer) controller.context).getPlayerController();
            playerController.applySubtitle();
            ((EasyPlexMainPlayer) controller.navigator).hideSubtitleList();
            ((PlayerController) ((EasyPlexMainPlayer) controller.context).getPlayerController()).setSubtitlesLabel(this.name);
        } else {
            // Reduced rebuild. name stands in for the stream name, and the aspect, subtitle url,
            // delay, track selection and aspect label slots are null, while buffering, bookmarks,
            // seek step, speed and playWhenReady are kept.
            Context context = controller.context;
            String subtitleFileName2 = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleFileName();
            String name2 = this.name;
            String quality2 = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getQuality();
            String selectSubsText2 = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSelectSubsText();
            String videoUri2 = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getVideoUri());
            // No parseInt here, so this path cannot fail on the aspect mode.
            MediaLinkFactory mediaLink = MediaLinkFactory.create(subtitleFileName2, name2, selectSubsText2, quality2, ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getDurationText(), String.valueOf(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleUri()), videoUri2, String.valueOf(AppUtils.getFilePath(context, Uri.parse(controller.language))), null, null, null, null, null, null, null, null, ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSelectedTrack(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).bufferingState.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getFileName(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleSource(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).bookmarks.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).seekStep.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getNextUpLabel(), null, ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).playbackSpeed.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleLabel(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getEpisodeName(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).playWhenReady.get());
            ((EasyPlexMainPlayer) controller.context).updateMediaSource(mediaLink);
            playerController = (PlayerController) ((EasyPlexMainPlayer) controller.context).getPlayerController();
            playerController.applySubtitle();
            ((EasyPlexMainPlayer) controller.navigator).hideSubtitleList();
            ((PlayerController) ((EasyPlexMainPlayer) controller.context).getPlayerController()).setSubtitlesLabel(this.name);
        }
    }
}
