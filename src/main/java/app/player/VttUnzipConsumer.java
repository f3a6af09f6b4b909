/*
 * Extracts one zip entry, given as a FileHeader, into the app's external files area under the
 * fixed name 1.vtt. It opens the archive anew on each call.
 */
package app.player;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

public final class VttUnzipConsumer implements Consumer {
    public final SubtitleAdapter.SubtitleViewHolder owner;
    public final File zipFile;

    public VttUnzipConsumer(SubtitleAdapter.SubtitleViewHolder subtitleViewHolder, File file) {
        this.owner = subtitleViewHolder;
        this.zipFile = file;
    }

    @Override
    public final void accept(Object obj) {
        SubtitleAdapter.SubtitleViewHolder holder = this.owner;
        File zipFile = this.zipFile;
        net.lingala.zip4j.model.FileHeader entry = (net.lingala.zip4j.model.FileHeader) obj;
        try {
            net.lingala.zip4j.ZipFile archive = new net.lingala.zip4j.ZipFile(zipFile);
            String name = entry.getFileName();
            String absolutePath = Environment.getDataDirectory().getAbsolutePath();
            // getExternalFilesDir gets the data directory's absolute path as its type, so the file
            // goes to a subdirectory of that name. The entry's own name is not kept.
            archive.extractFile(name, String.valueOf(holder.adapter.context.getExternalFilesDir(absolutePath)), "1.vtt");
            Log.i("TAG", "file unzip completed");
        } catch (ZipException e) {
            e.printStackTrace();
            Log.e("TAG", "file unzip failed", e);
        }
    }
}
