package versioning;

/**
 * Helpers of app.version.Version: the stability of a version (its prerelease tag) and the parse
 * of its numeric parts.
 */
public final class VersionUtil {

    private VersionUtil() {
    }

    /**
     * A version's stability, from the least to the most mature; Version compares equal numeric
     * parts by this order.
     */
    public enum Stability {
        SNAPSHOT, PRE_ALPHA, ALPHA, BETA, RC, STABLE
    }

    /** The value of a run of digits; no digits is 0, a value past the long range is Long.MAX_VALUE. */
    public static long parseNumber(String digits) {
        if (digits == null || digits.isEmpty()) {
            return 0L;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}
