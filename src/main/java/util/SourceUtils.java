package util;

import java.util.ArrayList;

import app.util.QualityUtils;
import app.util4.QualityOption;

/**
 * The name some stream callbacks use for {@link QualityUtils}.
 */
public final class SourceUtils {
    private SourceUtils() {
    }

    public static void addQuality(String url, String label, ArrayList<QualityOption> list) {
        QualityUtils.addQuality(url, label, list);
    }
}
