/*
 * Formats a count of seconds as a localized elapsed-time string, choosing the pattern by the
 * largest non-zero unit. The four pattern strings are static fields reloaded from resources on
 * every call under a shared lock. They are read after the lock is released.
 */
package app.util3;

import android.content.Context;

import com.elsator.R;

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

public final class ElapsedTimeFormatter {
    public static String formatSeconds, formatMinutesSeconds, formatHoursMinutesSeconds, formatDaysHoursMinutes;
    public static final ReentrantLock lock = new ReentrantLock();

    /**
     * Splits the total into days, hours, minutes and seconds, e.g. 90061 gives 1 day, 1 hour, 1
     * minute and 1 second.
     */
    public static String formatElapsedTime(Context context, long totalSeconds) {
        long hours, minutes, seconds, days = 0;
        if (totalSeconds >= 86400) {
            days = totalSeconds / 86400;
            totalSeconds -= days * 86400;
        }
        hours = 0;
        if (totalSeconds >= 3600) {
            hours = totalSeconds / 3600;
            totalSeconds -= hours * 3600;
        }
        minutes = 0;
        if (totalSeconds >= 60) {
            minutes = totalSeconds / 60;
            totalSeconds -= minutes * 60;
        }
        seconds = totalSeconds;
        StringBuilder stringBuilder = new StringBuilder(8);
        // Numbers are formatted in the default locale.
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        ReentrantLock lock = ElapsedTimeFormatter.lock;
        lock.lock();
        try {
            formatSeconds = context.getString(R.string.elapsed_time_format_ss);
            formatMinutesSeconds = context.getString(R.string.elapsed_time_format_mm_ss);
            formatHoursMinutesSeconds = context.getString(R.string.elapsed_time_format_h_mm_ss);
            formatDaysHoursMinutes = context.getString(R.string.elapsed_time_format_d_h_mm);
        }
        finally {
            lock.unlock();
        }
        // Day output uses only days, hours and minutes, so 90061 seconds prints without its final
        // second.
        if (days > 0) {
            return formatter.format(formatDaysHoursMinutes, days, hours, minutes).toString();
        }
        if (hours > 0) {
            return formatter.format(formatHoursMinutesSeconds, hours, minutes, seconds).toString();
        }
        if (minutes > 0) {
            return formatter.format(formatMinutesSeconds, minutes, seconds).toString();
        }
        // Zero or negative input reaches here and is formatted as seconds.
        return formatter.format(formatSeconds, seconds).toString();
    }
}
