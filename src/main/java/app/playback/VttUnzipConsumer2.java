/*
 * Extracts one zip entry, given as the consumer's argument, from the stored archive into the
 * player activity's external files directory under the fixed name 1.vtt. That is the files/data
 * path SubtitleLoader2 uses for vtt tracks.
 */
package app.playback;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

public final class VttUnzipConsumer2 implements Consumer {
    public final PlayerHolder holder;
    public final File zipFile;

    public VttUnzipConsumer2(PlayerHolder playerHolder, File file) {
        this.holder = playerHolder;
        this.zipFile = file;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        final PlayerHolder playerHolder = this.holder;
        final File file = this.zipFile;
        final net.lingala.zip4j.model.FileHeader archiveEntry = (net.lingala.zip4j.model.FileHeader) obj;
        try {
            // The directory type is the data directory's path, so the file lands in the files/data
            // folder. A ZipException is printed and not rethrown, so the caller gets no failure
            // signal.
            new net.lingala.zip4j.ZipFile(file).extractFile(archiveEntry, String.valueOf(playerHolder.activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.vtt");
            Log.i("TAG", "file unzip completed");
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }
}
