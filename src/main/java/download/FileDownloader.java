/*
 * Copies one URL into a file on a new thread and reports start, progress, completion or failure
 * through callbacks posted to the main looper. Posts run in the order they were made, so onStart
 * comes first and onComplete or onFailure comes last.
 */
package download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into a file on a background thread and reports to a DownloadCallback on the
 * main thread (used for the app's update APK).
 */
public final class FileDownloader {
    public final String url;
    public final File file;

    public FileDownloader(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public void start(DownloadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        // This is posted before the worker thread starts, so it is queued ahead of every progress
        // report.
        main.post(callback::onStart);
        new Thread(() -> {
            long started = System.currentTimeMillis();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setInstanceFollowRedirects(true);
                // This is -1 when the server sends no length; then downloaded never equals total,
                // and only the timed reports fire.
                long total = connection.getContentLengthLong();
                File dir = file.getParentFile();
                if (dir != null) {
                    // If the folder can't be made, opening the FileOutputStream throws and
                    // onFailure reports it.
                    dir.mkdirs();
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long downloaded = 0;
                    long lastReport = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        downloaded += read;
                        long time = System.currentTimeMillis() - started;
                        // Reports at most every 200 ms, plus once when the full length arrives.
                        // For example, reads at 150 ms and 210 ms give one report at 210 ms, and
                        // the next comes at 410 ms or later.
                        if (time - lastReport >= 200 || downloaded == total) {
                            lastReport = time;
                            // The lambda needs a fixed copy of the running count.
                            long done = downloaded;
                            main.post(() -> callback.onProgress(url, done, total, time));
                        }
                    }
                } finally {
                    // The connection is closed whether the copy succeeds or fails.
                    connection.disconnect();
                }
                main.post(() -> callback.onComplete(Uri.fromFile(file)));
            } catch (Exception e) {
                // Any exception, from opening the connection to writing the file, ends in
                // onFailure and never in onComplete.
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }
}
