/*
 * Picks subtitle tracks for one language from a loaded list, downloads the first match's archive
 * to the external subs.zip, and then schedules follow-up work. onLoaded filters the list and adds
 * each match twice to a new list. It passes that list to a DownloadTask whose
 * SubtitleDownloadCallback unpacks the archive, refreshes the current player, and posts a
 * DelayedAction five seconds later. The other ResultObserver callbacks do nothing.
 */
package app.playback;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util2.DownloadTask;
import delayed.DelayedAction;
import fileutil.FileUtils;
import observers.ResultObserver;
import subscriptions.StreamHandle;
import app.subtitles.SubtitleTrack2;

public final class SubtitleFetchCallback implements ResultObserver {

    public final EasyPlexMainPlayer player;

    /**
     * Compared with equals against each track's language, so the match is exact and
     * case-sensitive.
     */
    public final String language;

    public SubtitleFetchCallback(EasyPlexMainPlayer player, String str) {
        this.player = player;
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
        List<SubtitleTrack2> subList = (List) obj;
        ArrayList<SubtitleTrack2> subList2 = new ArrayList<>();
        for (SubtitleTrack2 subtitle : subList) {
            // A track is kept only if it is not already in the new list, has a download URL, has
            // format exactly "srt", has zip flag "1", has an encoding and has this language.
            if (!subList2.contains(subtitle) && subtitle.getDownloadUrl() != null && subtitle.getFormat() != null && !subtitle.getFormat().isEmpty() && Objects.equals(subtitle.getFormat(), "srt") && subtitle.getZipFlag() != null && subtitle.getZipFlag().equals("1") && subtitle.getEncoding() != null && subtitle.getLanguage().equals(language)) {
                subList2.add(new SubtitleTrack2(subtitle.getFileName(), subtitle.getLabel(), subtitle.getLanguage(), subtitle.getDownloadUrl()));
                // Each match adds two entries, a rebuilt track made from file name, label,
                // language and URL followed by the original, so when the list is non-empty index 0
                // is a rebuilt track.
                subList2.add(subtitle);
            }
        }
        if (!subList2.isEmpty()) {
            EasyPlexMainPlayer activity = this.player;
            String fileName = FileUtils.buildExternalPath(activity, new StringBuilder(), "/subs.zip");
            // Only the first entry's URL is downloaded, even when several tracks matched.
            new DownloadTask(fileName, new SubtitleDownloadCallback(this, subList2)).execute(subList2.get(0).getDownloadUrl());
            EasyPlexMainPlayer mainPlayer = activity.currentPlayer;
            if (mainPlayer != null) {
                mainPlayer.refreshPlayer();
            }
            // Runs on the main thread 5000 ms after posting, whether or not the download has
            // finished by then.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(1, this, subList2), 5000);
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override // observers.ResultObserver
    public final void onError(Throwable th) {
    }
}
