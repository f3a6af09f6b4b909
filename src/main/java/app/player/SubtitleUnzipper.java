package app.player;

import android.os.Environment;
import android.util.Log;

import archive.SubtitleArchive;

import archivemodel.ArchiveEntry;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

/**
 * Consumer of an archive entry: extracts that entry from the archive file passed in and writes it
 * as "1.srt" under the app's external files directory.
 */
public final class SubtitleUnzipper implements Consumer {
    public final SubtitleController.SubtitleHolder holder;
    public final File unzipDir;

    public SubtitleUnzipper(SubtitleController.SubtitleHolder subtitleHolder, File file) {
        this.holder = subtitleHolder;
        this.unzipDir = file;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        SubtitleController.SubtitleHolder subtitleHolder = this.holder;
        File file = this.unzipDir;
        ArchiveEntry archiveEntry = (ArchiveEntry) obj;
        try {
            // The output name is fixed, so each extraction overwrites the previous subtitle. A
            // ZipException is only printed, and the completion is then not logged.
            new SubtitleArchive(file).extract(archiveEntry.name, String.valueOf(subtitleHolder.controller.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
            Log.i("TAG", "file unzip completed");
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }
}
