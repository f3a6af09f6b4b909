package urlparser;

/**
 * The parts of a URL as app.url.UrlNormalizer splits it: scheme, user info, host (with its port),
 * the decoded path and the raw one, query, fragment, and for an opaque URL ("mailto:x") the text
 * after the scheme. A part that is absent is null.
 */
public final class ParsedUrl {
    public final String scheme;
    public final String username;
    public final String password;
    public final String host;
    public final String path;
    public final String rawPath;
    public final String query;
    public final String fragment;
    public final String opaque;

    public ParsedUrl(String scheme, String username, String password, String host, String path,
                     String rawPath, String query, String fragment, String opaque) {
        this.scheme = scheme;
        this.username = username;
        this.password = password;
        this.host = host;
        this.path = path;
        this.rawPath = rawPath;
        this.query = query;
        this.fragment = fragment;
        this.opaque = opaque;
    }
}
