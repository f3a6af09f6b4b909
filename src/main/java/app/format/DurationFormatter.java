package app.format;

import android.content.Context;

import app.util3.ElapsedTimeFormatter;

/**
 * Remaining time of a download, given in seconds, as the list shows it: the first commit's
 * ElapsedTimeFormatter (its elapsed_time_format strings: "5 s", "1:05", "1:01:05", "1d 01:01").
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    public static String format(Context context, long seconds) {
        return ElapsedTimeFormatter.formatElapsedTime(context, Math.max(0L, seconds));
    }
}
