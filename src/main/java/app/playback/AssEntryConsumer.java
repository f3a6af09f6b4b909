package app.playback;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

import archive.SubtitleArchive;
import archivemodel.ArchiveEntry;

/**
 * Extracts one archive entry from the downloaded file into the player's files dir under the fixed
 * name 1.ass (the .ass sibling of VttUnzipConsumer).
 */
public final class AssEntryConsumer implements Consumer {
    public final AssSubtitleParser host;
    public final File file;

    public AssEntryConsumer(AssSubtitleParser host, File file) {
        this.host = host;
        this.file = file;
    }

    @Override
    public final void accept(Object obj) {
        ArchiveEntry entry = (ArchiveEntry) obj;
        try {
            new SubtitleArchive(file).extract(entry.fileName, String.valueOf(host.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ass");
        } catch (ZipException e) {
            e.printStackTrace();
        }
        Log.i("TAG", "file unzip completed");
    }
}
