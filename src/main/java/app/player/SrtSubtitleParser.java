package app.player;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

/**
 * Extracts one entry of the downloaded subtitle archive into the app's external files directory
 * as "1.srt", the file SubtitleUrlTask plays for the "srt" format (rows of SubtitleController).
 */
public final class SrtSubtitleParser implements Consumer {
    public final SubtitleController.SubtitleHolder owner;
    public final File zipFile;

    public SrtSubtitleParser(SubtitleController.SubtitleHolder subtitleHolder, File file) {
        this.owner = subtitleHolder;
        this.zipFile = file;
    }

    @Override
    public final void accept(Object obj) {
        net.lingala.zip4j.model.FileHeader entry = (net.lingala.zip4j.model.FileHeader) obj;
        try {
            net.lingala.zip4j.ZipFile archive = new net.lingala.zip4j.ZipFile(zipFile);
            String dir = String.valueOf(owner.controller.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()));
            archive.extractFile(entry.getFileName(), dir, "1.srt");
            Log.i("TAG", "file unzip completed");
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }
}
