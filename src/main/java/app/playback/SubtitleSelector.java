/*
 * Chooses a subtitle for the playing media once a StreamSource loads, then either downloads it as
 * an archive or restarts playback with it attached. It uses the first track accepted by a
 * SrtSubtitleParser built from language. A zipped track's URL is fetched into the external
 * subs.zip with a SubtitleController callback, and a delayed task follows. For a track that is not
 * zipped, the current media is rebuilt with that track. With no accepted track, the first track in
 * the list is attached the same way, and onStart, onCancel and onError do nothing.
 */
package app.playback;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;
import java.util.Optional;

import app.util2.AppUtils;
import app.util2.DownloadTask;
import fileutil.FileUtils;
import medialink.MediaLinkFactory;
import model2.StreamSource;
import observers.ResultObserver;
import player.PlayerController;
import subscriptions.StreamHandle;
import subtitles.SubtitleTrack;

public final class SubtitleSelector implements ResultObserver {

    public final EasyPlexMainPlayer player;

    /**
     * Passed to SrtSubtitleParser, which decides which tracks count as a match.
     */
    public final String language;

    public SubtitleSelector(EasyPlexMainPlayer player2, String str) {
        this.player = player2;
        language = str;
    }

    @Override // observers.ResultObserver
    public final void onStart() {
    }

    @Override // observers.ResultObserver
    public final void onCancel(StreamHandle handle) {
    }

    @Override // observers.ResultObserver
    public final void onLoaded(Object obj) {
        StreamSource streamSrc = (StreamSource) obj;
        List<SubtitleTrack> subList = streamSrc.getSubtitles();
        // A stream with a null or empty subtitle list leaves playback untouched.
        if (subList == null || subList.isEmpty()) {
            return;
        }
        // findFirst keeps list order, so when several tracks are accepted the earliest one wins.
        Optional<SubtitleTrack> firstEnglish =
                subList.stream().filter(new SrtSubtitleParser(language))
                        .findFirst();
        // The track comes from b_2.b applied to the Optional; a null result sends control to the
        // branch that uses the list's first track.
        SubtitleTrack englishSubtitle = (SubtitleTrack) com.google.android.gms.measurement.internal.b_2.b(firstEnglish);

        EasyPlexMainPlayer activity = this.player;
        if (englishSubtitle != null) {
            // Only a zip value of exactly 1 takes the download path; any other value is treated as
            // a direct subtitle file.
            if (englishSubtitle.getZip() == 1) {
                String fileName = FileUtils.buildExternalPath(activity, new StringBuilder(), "/subs.zip");

                // The chosen track and this selector go to SubtitleController, which is the
                // DownloadTask's callback for the file written to the external subs.zip.
                new DownloadTask(fileName, new SubtitleController(this, englishSubtitle)).execute(englishSubtitle.getUrl());
                // 1 is Toast.LENGTH_LONG; the text joins "The ", the track's language and the
                // ready_5sec string, so a language of "en" reads "The en" followed by that string.
                Toast.makeText(activity, "The " + englishSubtitle.getLanguage() + activity.getString(R.string.ready_5sec), 1).show();
                EasyPlexMainPlayer mainPlayer = activity.currentPlayer;
                if (mainPlayer != null) {
                    mainPlayer.refreshPlayer();
                }
                // h_2 is built with 1, this selector and the track, and runs on the main thread
                // 4000 ms after posting.
                new Handler(Looper.getMainLooper()).postDelayed(new com.google.firebase.components.h_2(1, this, englishSubtitle), 4000);

            } else {

                // Rebuilds the media link from the controller's current values, with the file name
                // taken from the track's URL as the eighth argument, then stores it in
                // currentMedia and plays it. Integer.parseInt requires getEpisodeId() to hold a
                // decimal integer; otherwise a NumberFormatException ends this path before
                // playback.
                activity.playMedia(activity.currentMedia = MediaLinkFactory.create(((PlayerController) activity.getController()).getSubtitleFileName(),
                        ((PlayerController) activity.getController()).getMediaId(), ((PlayerController) activity.getController()).getMediaTitle(), ((PlayerController) activity.getController()).getMediaType(), ((PlayerController) activity.getController()).getQuality(), String.valueOf(((PlayerController) activity.getController()).getSeasonNumber()), String.valueOf(((PlayerController) activity.getController()).getEpisodeNumber()),
                        String.valueOf(AppUtils.getFileNameFromUri(activity, Uri.parse(englishSubtitle.getUrl()))), Integer.parseInt(((PlayerController) activity.getController()).getEpisodeId()), ((PlayerController) activity.getController()).getPosterPath(), ((PlayerController) activity.getController()).getBackdropPath(), ((PlayerController) activity.getController()).getGenre(), ((PlayerController) activity.getController()).getEpisodeName(),
                        ((PlayerController) activity.getController()).getSeasonName(), ((PlayerController) activity.getController()).trackSelection.value, ((PlayerController) activity.getController()).getBackdropPath(), ((PlayerController) activity.getController()).getEpisodeIndex(), ((PlayerController) activity.getController()).bufferingState.value,
                        ((PlayerController) activity.getController()).getExternalId(), ((PlayerController) activity.getController()).getSerieName(), ((PlayerController) activity.getController()).bookmarks.value, ((PlayerController) activity.getController()).seekStep.value, ((PlayerController) activity.getController()).getMediaUrl(),
                        ((PlayerController) activity.getController()).getSourceHeader(), ((PlayerController) activity.getController()).playbackSpeed.value, ((PlayerController) activity.getController()).getUserAgent(), ((PlayerController) activity.getController()).getRating(),
                        ((PlayerController) activity.getController()).playWhenReady.value
                ));
                ((PlayerController) activity.getController()).reloadMedia();
                // currentPlayer may be null, and the refresh is then skipped while the subtitle
                // label is still set.
                EasyPlexMainPlayer mainPlayer = activity.currentPlayer;
                if (mainPlayer != null) {
                    mainPlayer.refreshPlayer();
                }
                ((PlayerController) activity.getController()).setSubtitlesLabel(englishSubtitle.getLanguage());
            }

        } else {

            // No track was accepted, so the list's first track is attached as in the branch above,
            // with its URL supplying the file name and its language the label.
            activity.playMedia(activity.currentMedia = MediaLinkFactory.create(
                    ((PlayerController) activity.getController()).getSubtitleFileName(), ((PlayerController) activity.getController()).getMediaId(), ((PlayerController) activity.getController()).getMediaTitle(), ((PlayerController) activity.getController()).getMediaType(), ((PlayerController) activity.getController()).getQuality(), String.valueOf(((PlayerController) activity.getController()).getSeasonNumber()),
                    String.valueOf(((PlayerController) activity.getController()).getEpisodeNumber()), String.valueOf(AppUtils.getFileNameFromUri(activity, Uri.parse(subList.get(0).getUrl()))), Integer.parseInt(((PlayerController) activity.getController()).getEpisodeId()),
                    ((PlayerController) activity.getController()).getPosterPath(), ((PlayerController) activity.getController()).getBackdropPath(), ((PlayerController) activity.getController()).getGenre(), ((PlayerController) activity.getController()).getEpisodeName(), ((PlayerController) activity.getController()).getSeasonName(),
                    ((PlayerController) activity.getController()).trackSelection.value, ((PlayerController) activity.getController()).getBackdropPath(), ((PlayerController) activity.getController()).getEpisodeIndex(), ((PlayerController) activity.getController()).bufferingState.value,
                    ((PlayerController) activity.getController()).getExternalId(), ((PlayerController) activity.getController()).getSerieName(), ((PlayerController) activity.getController()).bookmarks.value, ((PlayerController) activity.getController()).seekStep.value, ((PlayerController) activity.getController()).getMediaUrl(), ((PlayerController) activity.getController()).getSourceHeader(),
                    ((PlayerController) activity.getController()).playbackSpeed.value, ((PlayerController) activity.getController()).getUserAgent(), ((PlayerController) activity.getController()).getRating(), ((PlayerController) activity.getController()).playWhenReady.value

            ));
            ((PlayerController) activity.getController()).reloadMedia();
            EasyPlexMainPlayer mainPlayer = activity.currentPlayer;
            if (mainPlayer != null) {
                mainPlayer.refreshPlayer();
            }
            ((PlayerController) activity.getController()).setSubtitlesLabel(subList.get(0).getLanguage());

        }
    }

    @Override // observers.ResultObserver
    public final void onError(Throwable th) {
    }
}
