/*
 * Normalizes a URL string in one pass: it adds an http scheme where none is given, splits the text
 * into fragment, query, scheme, user info, host and path, checks any port, then rebuilds the
 * string. The host goes through IDN.toUnicode and loses a trailing dot and any port that
 * defaultPorts lists for its scheme. The path has its dot segments resolved and its trailing slash
 * removed. The defaultPorts map is filled once in the static initializer and read by normalize.
 * normalizeSafely wraps normalize so that any Exception surfaces as a NormalizeUrlException.
 */
package app.url;

import com.anthonynsimon.url.exceptions.MalformedURLException;
import com.elsator.ui.downloadmanager.core.exception.NormalizeUrlException;

import java.net.IDN;
import java.util.ArrayList;
import java.util.HashMap;

import urlparser.ParsedUrl;
import urlparser.PercentDecoder;
import urlparser.UrlParser;

public final class UrlNormalizer {

    /**
     * Default port per lowercase scheme; normalize looks it up by the parsed scheme and strips a
     * matching ":port" suffix from the host. The map is public and mutable, so entries added
     * elsewhere also take effect.
     */
    public static final HashMap<String, Integer> defaultPorts = new HashMap<>();

    static {
        defaultPorts.put("http", 80);
        defaultPorts.put("https", 443);
        defaultPorts.put("ftp", 21);
    }

    public static String normalize(String url) throws MalformedURLException {
        if (url == null) { return null; }
        if (url.isEmpty()) { return url; }

        url = url.trim();

        // Add protocol:
        //   - http://example.com => http://example.com
        //   - //example.com => http://example.com
        if (url.startsWith("//") || !url.matches("^.*/")) {
            url = url.replaceFirst("^(?!(?:\\w+:)?//)|^//", "http://");
        }

        if (url == null || url.isEmpty()) {
            throw new MalformedURLException("raw url string is empty");
        }

        // Split off the fragment
        String fragmentPart;
        // The last '#' splits off the fragment; an empty fragment becomes null, so "a#" loses its
        // '#' in the output.
        int hashIndex = url.lastIndexOf('#');
        if (hashIndex >= 0) {
            String rawFragment = url.substring(hashIndex + 1, url.length());
            fragmentPart = rawFragment.isEmpty() ? null : rawFragment;
            url = url.substring(0, hashIndex);
        } else {
            fragmentPart = null;
        }

        String queryPart = null;
        String rawPath = null;
        ParsedUrl parsedUrl;
        if (url.isEmpty()) {
            parsedUrl = new ParsedUrl(null, null, null, null, null, null, null, fragmentPart, null);
        } else if ("*".equals(url)) {
            parsedUrl = new ParsedUrl(null, null, null, null, "*", null, null, fragmentPart, null);
        } else {
            // Split off the query
            int queryIndex = url.indexOf('?');
            // Only a '?' after the first character counts. An empty query is stored as "?" instead
            // of being dropped.
            if (queryIndex > 0) {
                String rawQuery = url.substring(queryIndex + 1, url.length());
                queryPart = rawQuery.isEmpty() ? "?" : rawQuery;
                url = url.substring(0, queryIndex);
            }

            // Split off the scheme
            int colonIndex = url.indexOf(':');
            // A colon at index 0 would mean an empty scheme, so it is rejected.
            if (colonIndex == 0) {
                throw new MalformedURLException("missing scheme");
            }
            UrlParser.Pair schemePair;
            if (colonIndex < 0) {
                schemePair = new UrlParser.Pair("", url);
            } else {
                char first = url.charAt(0);
                if ('0' <= first && first <= '9' || first == '+' || first == '-' || first == '.') {
                    schemePair = new UrlParser.Pair("", url);
                } else {
                    // Lowercasing here is what lets the defaultPorts lookup match "HTTP".
                    String schemeText = url.substring(0, colonIndex).toLowerCase();
                    String remainder = url.substring(colonIndex + 1, url.length());
                    schemePair = new UrlParser.Pair(schemeText, remainder);
                }
            }

            String parsedScheme = schemePair.first;
            boolean hasScheme = parsedScheme != null && !parsedScheme.isEmpty();
            String rest = schemePair.second;
            if (hasScheme && !rest.startsWith("/")) {
                // Opaque URL: everything after the scheme is kept as is
                parsedUrl = new ParsedUrl(parsedScheme, null, null, null, null, null, queryPart, fragmentPart, rest);
            } else {
                String parsedHost = null;
                String username = null;
                String password;
                // The authority is parsed only when the remainder starts with "//". A schemeless
                // remainder starting with "///" is also excluded, and in these cases host and
                // username stay null.
                if (!hasScheme && rest.startsWith("///") || !rest.startsWith("//")) {
                    password = null;
                } else {
                    // Split the authority from the path
                    String authority = rest.substring(2, rest.length());
                    int slashIndex = authority.indexOf('/');
                    if (slashIndex >= 0) {
                        String authorityOnly = authority.substring(0, slashIndex);
                        rest = authority.substring(slashIndex, authority.length());
                        authority = authorityOnly;
                    } else {
                        rest = "";
                    }

                    // Extract user info
                    if (!authority.isEmpty()) {
                        // The last '@' separates the user info, and the user info splits at its
                        // first ':'. So "u:p@ss@host" gives user "u", password "p@ss" and host
                        // "host", with both credentials percent-decoded.
                        int atIndex = authority.lastIndexOf('@');
                        if (atIndex >= 0) {
                            String userInfo = authority.substring(0, atIndex);
                            if (userInfo.indexOf(':') >= 0) {
                                String[] credentials = userInfo.split(":", 2);
                                username = PercentDecoder.decode(credentials[0]);
                                password = PercentDecoder.decode(credentials[1]);
                            } else {
                                username = PercentDecoder.decode(userInfo);
                                password = null;
                            }
                            authority = authority.substring(atIndex + 1, authority.length());
                        } else {
                            username = null;
                            password = null;
                        }
                    } else {
                        password = null;
                    }

                    UrlParser.Pair hostPair;
                    if (authority.length() == 0) {
                        hostPair = new UrlParser.Pair("", "");
                    } else {
                        // Validate the port, if any
                        portCheck:
                        {
                            // For a bracketed IPv6 host, the last ']' closes the address. Anything
                            // after it must be ':' plus text that Integer.valueOf accepts, or
                            // "invalid port" is thrown. The labeled block lets a valid port skip
                            // that throw.
                            if (authority.charAt(0) == '[') {
                                int closingIndex = authority.lastIndexOf(']');
                                if (closingIndex < 0) {
                                    throw new MalformedURLException("IPv6 detected, but missing closing ']' token");
                                }
                                String afterBracket = authority.substring(closingIndex + 1, authority.length());
                                if (afterBracket != null && !afterBracket.isEmpty()) {
                                    if (afterBracket.indexOf(':') == 0) {
                                        String port = afterBracket.substring(1, afterBracket.length());
                                        try {
                                            Integer.valueOf(port);
                                            break portCheck;
                                        } catch (NumberFormatException e) {
                                            // not a number, reported below
                                        }
                                    }
                                    throw new MalformedURLException("invalid port");
                                }
                            } else if (authority.indexOf(':') != -1) {
                                // Limit -1 keeps trailing empty parts. So "host:" gives an empty
                                // port that fails to parse and throws "invalid port", while
                                // "a:b:c" gives three parts and throws "invalid host".
                                String[] hostAndPort = authority.split(":", -1);
                                if (hostAndPort.length > 2) {
                                    throw new MalformedURLException("invalid host in: ".concat(authority));
                                }
                                if (hostAndPort.length == 2) {
                                    try {
                                        // Only parsing is checked; the number itself is discarded.
                                        Integer.valueOf(hostAndPort[1]);
                                    } catch (NumberFormatException e) {
                                        throw new MalformedURLException("invalid port");
                                    }
                                }
                            }
                        }
                        // The host keeps its port, lowercased and percent-decoded; the
                        // trailing-dot and default-port steps below work on this combined
                        // "host:port" text.
                        hostPair = new UrlParser.Pair(PercentDecoder.decode(authority.toLowerCase()), "");
                    }
                    parsedHost = hostPair.first;
                }

                String decodedPath;
                // The path is percent-decoded before dot segments are resolved. An empty rest
                // leaves the path null, which skips every path step below.
                if (!rest.isEmpty()) {
                    decodedPath = PercentDecoder.decode(rest);
                    rawPath = rest;
                } else {
                    decodedPath = null;
                }
                parsedUrl = new ParsedUrl(parsedScheme, username, password, parsedHost, decodedPath, rawPath, queryPart, fragmentPart, null);
            }
        }

        String host = IDN.toUnicode(parsedUrl.host);

        String scheme = parsedUrl.scheme;

        // Ensure no trailing dot:
        //    - http://example.com/ => http://example.com/
        //    - http://example.com. => http://example.com
        //    - http://www.example.com.foo.bar/ => http://www.example.com.foo.bar/
        if (host != null) {
            // The port is still attached at this point, so only a dot that ends the whole text is
            // removed.
            host = host.replaceFirst("\\.$", "");

            // Strip port if default
            Integer defaultPort = defaultPorts.get(scheme);
            // A scheme missing from defaultPorts, including the empty scheme, leaves any port in
            // place; "example.com:443" under https becomes "example.com".
            if (defaultPort != null) {
                host = host.replaceFirst(":" + defaultPort + "$", "");
            }
        }

        String path = parsedUrl.path;

        if (path != null) {
            // Path not starting with '/': prepend its directory part
            if (!path.isEmpty() && (path.charAt(0) != '/' && !path.isEmpty())) {
                // Prepends everything up to and including the last '/', so "a/b" becomes "a/a/b";
                // a path without '/' is unchanged.
                path = path.substring(0, path.lastIndexOf("/") + 1) + path;
            }

            // Resolve . and .. segments
            if (path == null || path.isEmpty()) {
                path = "";
            }

            if (!path.isEmpty()) {

                // Limit -1 keeps the empty segments from leading, trailing and doubled slashes.
                // Empty and "." segments are dropped, and ".." removes the last kept segment,
                // never going above the root. Example: "/a/./b/../c" gives [a, c] and then "/a/c".
                String[] segments = path.split("/", -1);

                if (segments.length != 0) {

                    ArrayList<String> normalized = new ArrayList<>();

                    for (int i = 0; i < segments.length; i++) {
                        String segment = segments[i];
                        switch (segment) {
                            case ".":
                                continue;
                            case "..":
                                if (normalized.size() > 0) {
                                    normalized.remove(normalized.size() - 1);
                                }
                                break;
                            case "":
                                continue;
                            default:
                                normalized.add(segment);
                        }
                    }

                    String last = segments[segments.length - 1];

                    // A path ending in "." or ".." gets an empty segment so that the join ends
                    // with '/'. The trailing-slash removal below drops it again, so "/a/b/.." ends
                    // as "/a".
                    if (last.equals(".") || last.equals("..")) {
                        normalized.add("");
                    }

                    int nSize = normalized.size();

                    String out;
                    if (nSize == 0) {
                        out = "";
                    } else {
                        StringBuilder sb = new StringBuilder(normalized.get(0));

                        for (int i = 1; i < nSize; i++) {
                            sb.append('/').append(normalized.get(i));
                        }

                        out = sb.toString();
                    }

                    path = "/" + out;
                } else {
                    path = "";
                }

                // Collapse duplicate slashes
                path = path
                        .replaceAll("(?<!:)/{2,}", "/")
                        // Remove trailing slash
                        .replaceFirst("/$", "");
            }
        }

        // rebuild url
        String q;

        // The output always starts with the scheme and "://". The rebuild reads only the scheme,
        // user info, host, path, query and fragment from parsedUrl.
        StringBuilder out = new StringBuilder(scheme);
        out.append("://");

        String user = parsedUrl.username;

        if (user != null && !user.isEmpty()) {
            String pass = parsedUrl.password;

            // User info is written in its decoded form. A non-null password is appended after ':'
            // even when empty, and a password without a username is dropped.
            out.append(pass != null ? user + ":" + pass : user);
            out.append('@');
        }

        if (host != null) {
            out.append(host);
        }

        q = parsedUrl.query;
        String fragment = parsedUrl.fragment;

        if (path != null && !path.isEmpty()) {
            out.append(path);
        } else if ((q != null && !q.isEmpty()) || (fragment != null && !fragment.isEmpty())) {
            out.append("/");
        }

        if (q != null && !q.isEmpty()) {
            out.append('?').append(q);
        }

        if (fragment != null && !fragment.isEmpty()) {
            out.append('#').append(fragment);
        }

        return out.toString();
    }

    /**
     * Gives the same result as normalize, but any Exception, including runtime ones, is rethrown
     * as a NormalizeUrlException with the original as its cause; a null url still returns null.
     */
    public static String normalizeSafely(String url) throws NormalizeUrlException {
        try {
            return normalize(url);
        } catch (Exception err) {
            NormalizeUrlException normalizeUrlException = new NormalizeUrlException("Cannot normalize URL");
            normalizeUrlException.initCause(err);
            throw normalizeUrlException;
        }
    }
}
