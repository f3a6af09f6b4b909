/*
 * Handles the completion of a subtitle zip download for an AssSubtitleParser. If findEntry locates
 * an entry for the subs.zip path in the player's external files folder, that entry is removed and
 * nothing is extracted. Otherwise the archive's entries are handed, one at a time, to a consumer
 * chosen by the track format, which extracts from the downloaded file.
 */
package app.playback;

import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

import archive.SubtitleArchive;
import app.common.FileUtils;
import archivemodel.ArchiveEntry;
import subtitles.SubtitleTrack;
import app.util2.DownloadTask;

public final class SubsDownloadCallback implements DownloadTask.DownloadCallback {
    public final SubtitleTrack subtitleInfo;
    public final AssSubtitleParser host;

    public SubsDownloadCallback(AssSubtitleParser host, SubtitleTrack subtitleInfo) {
        this.host = host;
        this.subtitleInfo = subtitleInfo;
    }

    @Override
    public final void onDownloaded(File file) throws ZipException {
        Log.i("TAG", "file download completed");
        SubtitleArchive subsZip = new SubtitleArchive("subs.zip");
        AssSubtitleParser host = this.host;
        EasyPlexMainPlayer player = host.player;
        // The absolute data directory path is passed to getExternalFilesDir as its type argument,
        // and subs.zip is appended to the result.
        ArchiveEntry targetEntry = subsZip.findEntry(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        if (targetEntry != null) {
            subsZip.removeFile(targetEntry);
            return;
        }
        SubtitleTrack subtitle = subtitleInfo;
        // Only the exact lowercase formats "vtt", "ass" and "srt" are extracted; any other format,
        // including null or empty, shows the short cannot_load_subs toast.
        if (subtitle.getFormat() != null && !subtitle.getFormat().isEmpty() && subtitle.getFormat().equals("vtt")) {
            SubtitleArchive subtitleFile = new SubtitleArchive(FileUtils.buildPath(player, new StringBuilder(), "/subs.zip"));
            subtitleFile.getEntries().forEach(new VttUnzipConsumer(host, file));
        } else if (subtitle.getFormat() != null && !subtitle.getFormat().isEmpty() && subtitle.getFormat().equals("ass")) {
            new SubtitleArchive(FileUtils.buildPath(player, new StringBuilder(), "/subs.zip")).getEntries().forEach(new AssEntryConsumer(host, file));
        } else if (subtitle.getFormat() != null && !subtitle.getFormat().isEmpty() && subtitle.getFormat().equals("srt")) {
            new SubtitleArchive(FileUtils.buildPath(player, new StringBuilder(), "/subs.zip")).getEntries().forEach(new SrtEntryConsumer(host, file));
        } else {
            Toast.makeText(player, R.string.cannot_load_subs, 0).show();
        }
    }
}
