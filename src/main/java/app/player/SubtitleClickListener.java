/*
 * Handles a tap on one subtitle entry and switches the running player to it. A zipped track is
 * downloaded to subs.zip, then TaskCallback unpacks it and SubtitleUrlTask rebuilds the source. A
 * plain track instead rebuilds the media source at once from the PlayerController's current state
 * plus this entry's uri. Both direct branches then call updateMediaSource and applySubtitle, hide
 * the list, and set the subtitle label to this entry's title.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import app.util2.AppUtils;
import app.util2.DownloadTask;
import api.model.MediaLinkFactory;
import player.PlayerController;
import subtitles.SubtitleTrack;

public final class SubtitleClickListener implements View.OnClickListener {
    /**
     * Subtitle format. A null format, or a current quality other than "0", selects the full
     * rebuild branch.
     */
    public final String format;
    public final SubtitleController.SubtitleHolder host;
    public final String title;
    public final SubtitleTrack track;
    /**
     * Location of the subtitle, given to AppUtils.getFilePath to derive the path placed in the
     * rebuilt link. The zip branch uses the track's URL instead.
     */
    public final String uri;

    public SubtitleClickListener(SubtitleController.SubtitleHolder subtitleHolder, SubtitleTrack subtitleTrack, String format, String title, String uri) {
        this.host = subtitleHolder;
        this.track = subtitleTrack;
        this.format = format;
        this.title = title;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        // The controller's context must be the EasyPlexMainPlayer activity and its navigator the
        // same type. Every cast below depends on that.
        SubtitleController subtitleController = this.host.controller;
        SubtitleTrack subtitleTrack = this.track;
        String format = this.format;
        String title = this.title;
        // Zipped tracks are downloaded first. The player is rebuilt by SubtitleUrlTask once the
        // download is in and unpacked, not here.
        if (subtitleTrack.getZip() == 1) {
            // The download goes to subs.zip under the external files directory named after the
            // device data directory path, the same path TaskCallback reads. Its callback unpacks
            // by format first and only then runs SubtitleUrlTask, so the rebuild sees the
            // extracted file.
            new DownloadTask(subtitleController.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip", file -> {
                new TaskCallback((SubtitleController.SubtitleHolder) this.host, this.format).onDownloaded(file);
                new SubtitleUrlTask(this.host, this.format, this.title).run();
            }).execute(new String[]{subtitleTrack.getUrl()});
            // The toast shows and the list hides right away, before the download finishes.
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(subtitleController.context, "The " + subtitleTrack.getLanguage() + subtitleController.context.getString(R.string.ready_5sec), 1).show();
            ((EasyPlexMainPlayer) subtitleController.navigator).hideSubtitleList();
        } else if (!((PlayerController) ((EasyPlexMainPlayer) subtitleController.context).getPlayerController()).getQuality().equals("0") || format == null) {
            // Full rebuild, taken when quality is not "0" or no format is set. For example,
            // quality "720" with "srt" comes here, while quality "0" with "vtt" takes the else
            // branch. The stream name and every playback setting are carried over unchanged.
            String uriString = this.uri;
            Context context = subtitleController.context;
            String subtitleFileName = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleFileName();
            String streamName = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getStreamName();
            String quality = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getQuality();
            String selectSubsText = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSelectSubsText();
            String videoUri = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getVideoUri());
            // Each value is read fresh from the PlayerController at tap time. Only the subtitle
            // path comes from this entry. The aspect mode goes through Integer.parseInt, so a
            // non-numeric value throws NumberFormatException before the source changes.
            // getSubtitleUrl and getSubtitleDelay are each passed in two positions.
            MediaLinkFactory mediaLink = MediaLinkFactory.create(subtitleFileName, streamName, selectSubsText, quality, ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getDurationText(), String.valueOf(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleUri()), videoUri, String.valueOf(AppUtils.getFilePath(context, Uri.parse(uriString))), Integer.parseInt(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getAspectMode()), null, ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleUrl(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleDelay(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getAspectRatioText(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleDelay(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).trackSelection.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleUrl(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSelectedTrack(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).bufferingState.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getFileName(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleSource(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).bookmarks.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).seekStep.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getNextUpLabel(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getAspectLabel(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).playbackSpeed.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleLabel(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getEpisodeName(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).playWhenReady.get());
            ((EasyPlexMainPlayer) subtitleController.context).updateMediaSource(mediaLink);
            ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).applySubtitle();
            ((EasyPlexMainPlayer) subtitleController.navigator).hideSubtitleList();
            ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).setSubtitlesLabel(this.title);
        } else {
            // Reduced rebuild for quality "0" with a format. This entry's title replaces the
            // stream name, and the aspect mode, subtitle url and delay, aspect ratio text, track
            // selection and aspect label go in as null. Buffering, bookmarks, seek step, speed and
            // playWhenReady carry over.
            String uriString = this.uri;
            Context context = subtitleController.context;
            String subtitleFileName2 = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleFileName();
            String quality2 = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getQuality();
            String selectSubsText2 = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSelectSubsText();
            String videoUri2 = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getVideoUri());
            // No parseInt runs in this branch, so a non-numeric aspect mode cannot throw here.
            MediaLinkFactory mediaLink = MediaLinkFactory.create(subtitleFileName2, title, selectSubsText2, quality2, ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getDurationText(), String.valueOf(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleUri()), videoUri2, String.valueOf(AppUtils.getFilePath(context, Uri.parse(uriString))), null, null, null, null, null, null, null, null, ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSelectedTrack(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).bufferingState.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getFileName(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleSource(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).bookmarks.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).seekStep.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getNextUpLabel(), null, ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).playbackSpeed.get(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSubtitleLabel(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getEpisodeName(), ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).playWhenReady.get());
            ((EasyPlexMainPlayer) subtitleController.context).updateMediaSource(mediaLink);
            ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).applySubtitle();
            ((EasyPlexMainPlayer) subtitleController.navigator).hideSubtitleList();
            ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).setSubtitlesLabel(this.title);
        }
    }
}
