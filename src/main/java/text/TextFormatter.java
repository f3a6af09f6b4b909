package text;

/**
 * Starts a title text from three parts, e.g. ("S0", 2, "E") gives a builder holding "S02E", to
 * which the caller appends the rest.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static StringBuilder concat(Object first, Object second, Object third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder newBuilder(Object first, Object second, Object third) {
        return concat(first, second, third);
    }
}
