/*
 * Extracts one zip entry, passed in as its FileHeader, from the stored archive file into the
 * player's external files directory, always under the fixed name 1.ass.
 */
package app.playback;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

public final class AssArchiveConsumer implements Consumer {
    public final PlayerHolder holder;
    public final File file;

    public AssArchiveConsumer(PlayerHolder playerHolder, File file) {
        this.holder = playerHolder;
        this.file = file;
    }

    @Override
    public final void accept(Object obj) {
        try {
            // The target directory is getExternalFilesDir called with the data directory's
            // absolute path as its type argument. A ZipException is printed and not rethrown, so a
            // failed entry does not stop the forEach that feeds this consumer.
            new net.lingala.zip4j.ZipFile(this.file).extractFile((net.lingala.zip4j.model.FileHeader) obj, String.valueOf(this.holder.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ass");
            Log.i("TAG", "file unzip completed");
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }
}
