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
 * name 1.ass (the .ass sibling of VttUnzipConsumer; SrtEntryConsumer writes 1.srt).
 */
public class AssEntryConsumer implements Consumer {
    public final AssSubtitleParser host;
    public final File file;
    private final String targetName;

    public AssEntryConsumer(AssSubtitleParser host, File file) {
        this(host, file, "1.ass");
    }

    protected AssEntryConsumer(AssSubtitleParser host, File file, String targetName) {
        this.host = host;
        this.file = file;
        this.targetName = targetName;
    }

    @Override
    public final void accept(Object obj) {
        ArchiveEntry entry = (ArchiveEntry) obj;
        try {
            new SubtitleArchive(file).extract(entry.fileName, String.valueOf(host.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), targetName);
        } catch (ZipException e) {
            Log.e("TAG", "file unzip failed", e);
            return;
        }
        Log.i("TAG", "file unzip completed");
    }
}
