/*
 * Extracts one archive entry from the downloaded subtitle zip into the player's external files
 * folder under the fixed name 1.vtt. Because forEach runs this consumer for each entry, every
 * entry is written to that same name in turn.
 */
package app.playback;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

import archive.SubtitleArchive;
import archivemodel.ArchiveEntry;
import archivemodel.SubtitleBase;

public final class VttUnzipConsumer implements Consumer {
    public final AssSubtitleParser host;
    public final File file;

    public VttUnzipConsumer(AssSubtitleParser host, File file) {
        this.host = host;
        this.file = file;
    }

    @Override
    public final void accept(Object obj) {
        AssSubtitleParser host = this.host;
        File file = this.file;
        SubtitleBase entry = (ArchiveEntry) obj;
        try {
            // A new archive is opened on the downloaded file for every entry passed in.
            SubtitleArchive subsZip = new SubtitleArchive(file);
            subsZip.extract(entry.fileName, String.valueOf(host.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.vtt");
        } catch (ZipException e) {
            // A failed extraction is logged as an error and the completion log is skipped.
            Log.e("TAG", "file unzip failed", e);
            return;
        }
        Log.i("TAG", "file unzip completed");
    }
}
