package app.text;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Brings a text to the form the list filters compare: decomposed, with its accents (combining
 * marks) removed, e.g. "Amélie" gives "Amelie".
 */
public final class TextNormalizer {
    private static final Pattern MARKS = Pattern.compile("\\p{M}+");

    private TextNormalizer() {
    }

    public static String normalize(String text) {
        return MARKS.matcher(Normalizer.normalize(text, Normalizer.Form.NFD)).replaceAll("");
    }
}
