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
    /** The signed-in user kept in the same preferences (app.prefs.AppSettings' record), as the movie screen's resume check reads it. */
    public app.prefs.AppSettings.User getUserData() {
        return new app.prefs.AppSettings(preferences).getUserData();
    }

    public Tokens loadTokens() {
        Tokens tokens = new Tokens(preferences.getString("ACCESS_TOKEN", null), preferences.getString("REFRESH_TOKEN", null));
        tokens.username = preferences.getString("profile_name", null);
        return tokens;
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

    /** The session state (the tokens; getUser() is null when signed out), as the settings screen's device button reads it. */
    public Tokens getState() {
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

        /** The same signed-in check under the series screen's name: the access token, null when signed out. */
        public String getSession() {
            return accessToken;
        }

        /** Same as getUser(): the access token, null when signed out. */
        public String user() {
            return accessToken;
        }

        /** The access token, null when signed out (the anime screen's comments button tests it). */
        public String getValue() {
            return accessToken;
        }

        /** The name the user goes by: the chosen profile's name kept beside the tokens ("profile_name"), null if none. */
        public String username;

        /** The user's name as the Home suggestion form sends it (null: the form sends "User"). */
        public String getUsername() {
            return username;
        }
    }

    /**
     * The stored tokens, read before a premium title plays or downloads (the detail screens call it
     * and drop the result, as SubscribeClickListener does with getAuth()).
     */
    public Tokens prepare() {
        return loadTokens();
    }

    /** Same read as prepare(), under the name Home's latest-episode rows call before a premium title opens. */
    public Tokens showAd() {
        return loadTokens();
    }

    /** Same read as prepare(), under the names the player's movie list (refresh) and the series screen's season check (disable) call it. */
    public Tokens refresh() {
        return loadTokens();
    }

    public Tokens disable() {
        return loadTokens();
    }

    /** The stored tokens, for the list fragments' "signed in" check (session().user() != null). */
    public Tokens session() {
        return loadTokens();
    }

    /** The stored tokens under the name the episode rows read them by (get().getUser() is null when signed out). */
    public Tokens get() {
        return loadTokens();
    }
}
