package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Access to the system parts the download settings need: the file system (the default download
 * folder) and the network state (one each per process).
 */
public final class AppDatabase {
    private static FileSystem fileSystem;
    private static NetworkState networkState;

    private AppDatabase() {
    }

    public static synchronized FileSystem getFileSystem(Context context) {
        if (fileSystem == null) {
            fileSystem = new FileSystem(context.getApplicationContext());
        }
        return fileSystem;
    }

    public static synchronized NetworkState getNetworkState(Context context) {
        if (networkState == null) {
            networkState = new NetworkState(context.getApplicationContext());
        }
        return networkState;
    }

    /** The file system as the download settings see it. */
    public static final class FileSystem {
        public final Context context;

        FileSystem(Context context) {
            this.context = context;
        }

        /** The public Downloads folder (the app's own one when the shared storage is absent). */
        public String getDefaultDownloadPath() {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            }
            if (dir == null) {
                dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
            }
            return dir.getAbsolutePath();
        }
    }
}
