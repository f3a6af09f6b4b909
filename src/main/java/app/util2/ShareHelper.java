package app.util2;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

/**
 * Sharing a chosen stream, and the size text of a download in progress.
 */
public final class ShareHelper {

    /** A shared text holder, read by AppConstants while it loads. */
    public static final MutableLiveData<String> state = new MutableLiveData<>();

    private ShareHelper() {
    }

    /** e.g. 1536 gives "1.5 KB". */
    public static String formatSize(long bytes) {
        return AppUtils.formatSize(bytes, false);
    }

    /** Shares the chosen value (a stream link) under the title, with the path on a line of its own when there is one. */
    public static void handleSelection(Context context, String title, String value, String path) {
        String text = path == null || path.isEmpty() ? value : value + "\n" + path;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
