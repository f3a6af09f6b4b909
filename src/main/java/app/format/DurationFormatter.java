package app.format;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Remaining time of a download, given in seconds, as the list shows it: h:mm:ss or mm:ss.
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    public static String format(Context context, long seconds) {
        return DateUtils.formatElapsedTime(Math.max(0L, seconds));
    }
}
