package app.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util4.QualityOption;

/**
 * Collects the qualities a host page offers and orders them best first.
 */
public final class QualityUtils {
    private static final Pattern HEIGHT = Pattern.compile("(\\d{3,4})");

    private QualityUtils() {
    }

    /** Adds the link under its label; links that are not http(s) URLs are left out. */
    public static void addQuality(String url, String label, ArrayList<QualityOption> list) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return;
        }
        QualityOption option = new QualityOption();
        option.label = label == null || label.isEmpty() ? "Normal" : label;
        option.url = url;
        list.add(option);
    }

    /** Highest resolution first ("1080p" before "720p"); labels without one keep their order, last. */
    public static ArrayList<QualityOption> sortQualities(ArrayList<QualityOption> list) {
        list.sort(Comparator.comparingInt((QualityOption option) -> -height(option.label)));
        return list;
    }

    private static int height(String label) {
        if (label == null) {
            return -1;
        }
        Matcher m = HEIGHT.matcher(label);
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }
}
