package urlparser;

/**
 * The URL splitting steps' result type (app.url.UrlNormalizer).
 */
public final class UrlParser {

    private UrlParser() {
    }

    /** A text split in two: the part taken (first) and the rest (second). */
    public static final class Pair {
        public final String first;
        public final String second;

        public Pair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
