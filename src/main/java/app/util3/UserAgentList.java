package app.util3;

import entity.UserAgent;

/**
 * The user agents the download manager offers; the first is the fallback when the system has no
 * default one.
 */
public final class UserAgentList {
    public static final UserAgent[] agents = {
            new UserAgent("Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"),
            new UserAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"),
            new UserAgent("Mozilla/5.0 (Android 14; Mobile; rv:121.0) Gecko/121.0 Firefox/121.0"),
    };

    static {
        for (UserAgent agent : agents) {
            agent.readOnly = true;
        }
    }

    private UserAgentList() {
    }
}
