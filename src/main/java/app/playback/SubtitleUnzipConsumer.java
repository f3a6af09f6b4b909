/*
 * Extracts one archive entry per call into the player's external files directory, for use with
 * forEach over a subtitle archive's headers. Each entry is read from the File given at
 * construction and written under the name 1.srt.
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

public final class SubtitleUnzipConsumer implements Consumer {

    public final SubtitleSelector owner;

    public final File zipFile;


    public SubtitleUnzipConsumer(SubtitleSelector controller, File file) {
        owner = controller;
        zipFile = file;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        SubtitleSelector controller = owner;
        File file = zipFile;
        // The element must be an ArchiveEntry, and its fileName names the entry to extract.
        SubtitleBase entry = (ArchiveEntry) obj;
        try {
            // A ZipException is caught inside accept, so during forEach one failed entry does not
            // stop the remaining entries.
            new SubtitleArchive(file).extractFile(entry.fileName, String.valueOf(controller.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
        } catch (ZipException e) {
            e.printStackTrace();
            return;
        }
        // Logged only when extraction completed without an exception.
        Log.i("TAG", "file unzip completed");
    }
}
