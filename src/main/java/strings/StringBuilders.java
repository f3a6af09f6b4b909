package strings;

/**
 * Ends a string that a caller built: appends the value and the closing text, e.g. (5, " }", sb)
 * gives sb's text followed by "5 }".
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static String appendAndFinish(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
