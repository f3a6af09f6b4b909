package download;

import android.net.Uri;

/**
 * Hears one file download: its start, its progress (bytes so far, total bytes, milliseconds
 * since the start) and its end with the path of the saved file.
 */
public abstract class DownloadCallback {
    public void onStart() {
    }

    public void onProgress(String url, long downloaded, long total, long time) {
    }

    public void onComplete(Uri path) {
    }

    public void onFailure(Throwable error) {
    }
}
