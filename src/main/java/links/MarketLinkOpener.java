package links;

/**
 * Builds a page link from its base and path, e.g. ("https://host/embed/", "movie/tt1") gives
 * "https://host/embed/movie/tt1" (the embed links of the Home rows' callbacks).
 */
public final class MarketLinkOpener {

    private MarketLinkOpener() {
    }

    public static String join(String base, String path) {
        return base + path;
    }

    public static String buildUrl(String base, String path) {
        return join(base, path);
    }
}
