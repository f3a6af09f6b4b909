package settings;

import android.content.SharedPreferences;

/**
 * The token store: the access and refresh tokens that the login and register answers leave in
 * the app's preferences (LoginTokenCallback and RegisterRequestCallback write them through
 * {@link #editor} under "ACCESS_TOKEN" and "REFRESH_TOKEN"), read back on each call. A null
 * access token means that nobody is signed in.
 */
public class AdManager {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AdManager(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    /** The stored tokens (fields null when signed out). */
    public Tokens loadTokens() {
        return new Tokens(preferences.getString("ACCESS_TOKEN", null), preferences.getString("REFRESH_TOKEN", null));
    }

    // Other names the callers use for the stored tokens.
    public Tokens getToken() {
        return loadTokens();
    }

    public Tokens getAuth() {
        return loadTokens();
    }

    public Tokens getUser() {
        return loadTokens();
    }

    public Tokens getCurrentUser() {
        return loadTokens();
    }

    public Tokens getUserInfo() {
        return loadTokens();
    }

    public Tokens getSession() {
        return loadTokens();
    }

    public Tokens current() {
        return loadTokens();
    }

    /** Signs out: drops both tokens. */
    public void clear() {
        editor.remove("ACCESS_TOKEN").remove("REFRESH_TOKEN").commit();
    }

    /** The tokens as stored; {@link #token} is the access token that requests send. */
    public static class Tokens {
        public final String accessToken;
        public final String refreshToken;
        public final String token;

        public Tokens(String accessToken, String refreshToken) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.token = accessToken;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String accessToken() {
            return accessToken;
        }

        public String getToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        /** Whose session this is, for the screens' signed-in checks: the access token, null when signed out. */
        public String getUser() {
            return accessToken;
        }

        /** Same as getUser(): the access token, null when signed out. */
        public String user() {
            return accessToken;
        }
    }

    /**
     * The stored tokens, read before a premium title plays or downloads (the detail screens call it
     * and drop the result, as SubscribeClickListener does with getAuth()).
     */
    public Tokens prepare() {
        return loadTokens();
    }

    /** The stored tokens, for the list fragments' "signed in" check (session().user() != null). */
    public Tokens session() {
        return loadTokens();
    }
}
