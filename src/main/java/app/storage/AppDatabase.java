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

        /** The storage module that serves a folder picked through the system picker (a tree uri). */
        public StorageModule moduleFor(android.net.Uri uri) {
            return new StorageModule(context);
        }
    }

    /** A picked folder as the download settings keep it: its lasting grant and its readable path. */
    public static final class StorageModule {
        public final Context context;

        StorageModule(Context context) {
            this.context = context;
        }

        /** Keeps read and write access to the folder across restarts. */
        public void takePermission(android.net.Uri uri) {
            context.getContentResolver().takePersistableUriPermission(uri,
                    android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION | android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        /** "primary:Download/x" -> the shared storage path; other volumes keep their id; plain file uris their path. */
        public String getDisplayPath(android.net.Uri uri) {
            if (!android.provider.DocumentsContract.isTreeUri(uri)) {
                return uri.getPath();
            }
            String docId = android.provider.DocumentsContract.getTreeDocumentId(uri);
            int colon = docId.indexOf(':');
            String volume = colon < 0 ? docId : docId.substring(0, colon);
            String path = colon < 0 ? "" : docId.substring(colon + 1);
            String root = "primary".equals(volume) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/storage/" + volume;
            return path.isEmpty() ? root : root + "/" + path;
        }
    }
}
