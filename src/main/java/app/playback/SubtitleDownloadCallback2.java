/*
 * Runs when a subtitle download finishes and decides what to do with the archive from the track's
 * type. It opens a zip named subs.zip relative to the working directory and looks up the entry
 * named by the full external path of subs.zip. If that entry is found, it is removed. Otherwise,
 * for the types vtt, ass and srt, each header of the subs.zip under the player's external path
 * goes to the matching consumer. Any other type shows a toast.
 */
package app.playback;

import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import fileutil.FileUtils;
import java.io.File;
import net.lingala.zip4j.exception.ZipException;
import subtitles.SubtitleTrack;
import app.util2.DownloadTask;

public final class SubtitleDownloadCallback2 implements DownloadTask.DownloadCallback {

    public final PlayerHolder holder;

    public final SubtitleTrack track;

    public SubtitleDownloadCallback2(PlayerHolder playerHolder, SubtitleTrack subtitleTrack) {
        this.holder = playerHolder;
        this.track = subtitleTrack;
    }

    @Override
    public final void onDownloaded(File file) throws ZipException {
        Log.i("TAG", "file download completed");
        net.lingala.zip4j.ZipFile archive = new net.lingala.zip4j.ZipFile("subs.zip");
        EasyPlexMainPlayer easyPlexMainPlayer = this.holder.player;
        net.lingala.zip4j.model.FileHeader entry = archive.getFileHeader(easyPlexMainPlayer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        // Otherwise unpack the downloaded archive under a name matching the track's format
        if (entry != null) {
            archive.removeFile(entry);
        } else if (this.track.getType() != null && !this.track.getType().isEmpty() && this.track.getType().equals("vtt")) {
            // The headers are listed from the external subs.zip, but each consumer extracts its
            // header from the downloaded file passed to this method.
            new net.lingala.zip4j.ZipFile(FileUtils.buildExternalPath(easyPlexMainPlayer, new StringBuilder(), "/subs.zip")).getFileHeaders().forEach(new VttArchiveConsumer(this.holder, file));
        } else if (this.track.getType() != null && !this.track.getType().isEmpty() && this.track.getType().equals("ass")) {
            new net.lingala.zip4j.ZipFile(FileUtils.buildExternalPath(easyPlexMainPlayer, new StringBuilder(), "/subs.zip")).getFileHeaders().forEach(new AssArchiveConsumer(this.holder, file));
        } else if (this.track.getType() != null && !this.track.getType().isEmpty() && this.track.getType().equals("srt")) {
            new net.lingala.zip4j.ZipFile(FileUtils.buildExternalPath(easyPlexMainPlayer, new StringBuilder(), "/subs.zip")).getFileHeaders().forEach(new SrtSubtitleConsumer(this.holder, file));
        } else {
            Toast.makeText(easyPlexMainPlayer, R.string.cannot_load_subs, 0).show();
        }
    }
}
