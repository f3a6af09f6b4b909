/*
 * Streams the bytes of urls[0] into the file at path and passes that file to the callback; only
 * the first execute argument is read. A null result from the background step is what skips the
 * callback.
 */
package app.util2;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one url into the file at path off the main thread, then hands the file to the
 * callback on the main thread. A failed download is logged and the callback is not called.
 */
public final class DownloadTask extends AsyncTask<String, Void, File> {

    public interface DownloadCallback {
        void onDownloaded(File file) throws Exception;
    }

    public final String path;
    public final DownloadCallback callback;

    public DownloadTask(String path, DownloadCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    protected File doInBackground(String... urls) {
        File file = new File(path);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setInstanceFollowRedirects(true);
            // Try-with-resources closes both streams before the finally disconnects; on a failure
            // the outer catch still runs after the disconnect, and any bytes already written stay
            // in the file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 only at end of stream, and just n bytes of each read are
                // written, so a last short read of 100 bytes writes only those 100.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            return file;
        } catch (Exception e) {
            Log.e("DownloadTask", "download of " + urls[0] + " failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            return;
        }
        try {
            // Exceptions thrown by the callback are caught here, so they are logged instead of
            // reaching the main thread.
            callback.onDownloaded(file);
        } catch (Exception e) {
            Log.e("DownloadTask", "handling " + file + " failed", e);
        }
    }
}
