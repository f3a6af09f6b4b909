/*
 * Unpacks a downloaded subtitle archive for a PlayerHolder, choosing the extractor by the type of
 * the first subtitle in its list. After the download, a header lookup may remove an entry and
 * stop. Otherwise each header of the external subs.zip is passed to a VTT, ASS or SRT consumer
 * together with the downloaded file. An unknown or missing type shows a cannot-load toast.
 */
package app.playback;

import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.util.List;

import net.lingala.zip4j.exception.ZipException;

import app.util2.DownloadTask;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import fileutil.FileUtils;
import subtitles.SubtitleTrack;

public final class SubtitleFileCallback implements DownloadTask.DownloadCallback {


    public final PlayerHolder owner;
    /**
     * Must hold at least one SubtitleTrack: only index 0 is read, and an empty list makes get(0)
     * throw.
     */
    public final List subtitles;


    public SubtitleFileCallback(PlayerHolder adapter, List list) {
        owner = adapter;
        subtitles = list;
    }

    @Override // app.util2.DownloadTask.DownloadCallback
    public final void onDownloaded(File file) throws ZipException {
        Log.i("TAG", "file download completed");
        ZipFile zipFile = new ZipFile("subs.zip");
        PlayerHolder adapter = owner;
        EasyPlexMainPlayer activity = adapter.player;
        FileHeader firstFileHeader = zipFile.getFileHeader(activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        // If the archive opened from "subs.zip" has an entry named by the full external path, that
        // entry is removed and no consumer runs.
        if (firstFileHeader != null) {
            zipFile.removeFile(firstFileHeader);
            return;
        }
        List list = subtitles;
        // Each test checks for null, then empty, then an exact match, in the order vtt, ass, srt;
        // a type of "SRT", for example, matches none of them and reaches the toast.
        if (((SubtitleTrack) list.get(0)).getType() != null && !((SubtitleTrack) list.get(0)).getType().isEmpty() && ((SubtitleTrack) list.get(0)).getType().equals("vtt")) {
            // The headers come from the archive at the external subs.zip path, and each consumer
            // also receives the downloaded file.
            new ZipFile(FileUtils.buildExternalPath(activity, new StringBuilder(), "/subs.zip")).getFileHeaders().forEach(new VttUnzipConsumer2(adapter, file));
        } else if (((SubtitleTrack) list.get(0)).getType() != null && !((SubtitleTrack) list.get(0)).getType().isEmpty() && ((SubtitleTrack) list.get(0)).getType().equals("ass")) {
            new ZipFile(FileUtils.buildExternalPath(activity, new StringBuilder(), "/subs.zip")).getFileHeaders().forEach(new AssUnzipConsumer(adapter, file));
        } else if (((SubtitleTrack) list.get(0)).getType() != null && !((SubtitleTrack) list.get(0)).getType().isEmpty() && ((SubtitleTrack) list.get(0)).getType().equals("srt")) {
            new ZipFile(FileUtils.buildExternalPath(activity, new StringBuilder(), "/subs.zip")).getFileHeaders().forEach(new SrtUnzipConsumer(adapter, file));
        } else {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, R.string.cannot_load_subs, 0).show();
        }
    }
}
