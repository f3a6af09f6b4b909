package app.format;

import java.util.regex.Pattern;

/**
 * Patterns the download list shares: a host's leading "www." (stripped before a host is shown).
 */
public final class FormatPatterns {
    public static final Pattern pattern = Pattern.compile("^www\\.");

    private FormatPatterns() {
    }
}
