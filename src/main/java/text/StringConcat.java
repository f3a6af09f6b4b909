package text;

/**
 * Joins a page address and its path, e.g. ("https://host/embed/", "tv?imdb=1") gives
 * "https://host/embed/tv?imdb=1" (the embed links of the episode rows).
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String build(String base, String path) {
        return base + path;
    }
}
