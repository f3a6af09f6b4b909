/*
 * Static regex helpers that return the first double-quoted file value ending in m3u8 or mp4 from
 * page text, or null when none matches.
 */
package app.stream;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StreamUrlExtractor {
    public static String extractM3u8(final String html) {
        // The group allows backslash escapes, so file: "https:\/\/h\/a.m3u8" captures the escaped
        // text unchanged.
        final Pattern pattern = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", Pattern.MULTILINE);
        final Matcher matcher = pattern.matcher(html);
        if (matcher.find()) return matcher.group(1);
        return null;
    }

    public static String extractMp4(final String html) {
        final Pattern pattern = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.mp4)\"", Pattern.MULTILINE);
        final Matcher matcher = pattern.matcher(html);
        if (matcher.find()) return matcher.group(1);
        return null;
    }
}
