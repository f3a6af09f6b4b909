/*
 * Extracts one zip entry, given as the consumer's argument, from the stored archive into the
 * player activity's external files directory under the fixed name 1.ass. The directory type passed
 * is the data directory's path, which gives the files/data folder that SubtitleLoader2 uses for
 * its .ass path.
 */
package app.playback;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

public final class AssUnzipConsumer implements Consumer {
    public final PlayerHolder holder;
    public final File file;

    public AssUnzipConsumer(PlayerHolder playerHolder, File file) {
        this.holder = playerHolder;
        this.file = file;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        final PlayerHolder playerHolder = this.holder;
        final File file = this.file;
        final net.lingala.zip4j.model.FileHeader archiveEntry = (net.lingala.zip4j.model.FileHeader) obj;
        try {
            // A ZipException is printed and not rethrown; the completion log runs only when
            // extraction returns normally.
            new net.lingala.zip4j.ZipFile(file).extractFile(archiveEntry, String.valueOf(playerHolder.activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ass");
            Log.i("TAG", "file unzip completed");
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }
}
