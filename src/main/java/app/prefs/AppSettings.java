package app.prefs;

import android.content.SharedPreferences;

import app.account.Profile;

/**
 * The user settings kept in the app's preferences: the profile picked on the profiles screen
 * (ProfileAvatarClickListener writes "profile_id", "profile_name", "profile_avatar" and the
 * account's "user_id" through {@link #editor}), read back on each call.
 */
public class AppSettings {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    /** The same editor under the name Home's sign-out (listeners2.MultiActionClickListener) reads it. */
    public final SharedPreferences.Editor preferencesEditor;

    public AppSettings(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
        this.preferencesEditor = editor;
    }

    /** The selected profile; its id is null while none was picked. */
    public Profile getProfile() {
        return new Profile(intOrNull("profile_id"), preferences.getString("profile_name", null),
                preferences.getString("profile_avatar", null), intOrNull("user_id"));
    }

    public Profile loadProfile() {
        return getProfile();
    }

    // The home drawer's names (app.di.EpisodeViewBinder): the picked profile, and storing the loaded account.
    public Profile getSelectedProfile() {
        return getProfile();
    }

    /** Stores the account the home drawer loaded: its id and premium flag (null premium counts as 0). */
    public void setAccount(account.DeleteAccountData account) {
        if (account.getId() != null) {
            editor.putInt("user_id", account.getId());
        }
        // The account's name, as Home's continue-watching title shows it for the main account.
        editor.putString("user_name", account.getName());
        editor.putInt("premuim", account.getPremium() == null ? 0 : account.getPremium()).apply();
    }

    /** The signed-in account, as far as it is stored: its id (null when none is stored). */
    /** The sign-in tokens stored in the same preferences (settings.AdManager's): getUser() is null when signed out. */
    public settings.AdManager.Tokens getSession() {
        return new settings.AdManager(preferences).getSession();
    }

    public User getUser() {
        User user = new User(intOrNull("user_id"));
        // The access token the sign-in stored (settings.AdManager's key): null when signed out.
        user.token = preferences.getString("ACCESS_TOKEN", null);
        // The avatar the account shows: the picked profile's (null while none was picked).
        user.avatar = preferences.getString("profile_avatar", null);
        // The account's name as Home stored it with the account (null before the account was loaded).
        user.name = preferences.getString("user_name", null);
        return user;
    }

    // Other names the callers read the account under.
    /** The signed-in user (= getUser()), as the report buttons read its id. */
    public User getCurrentUser() {
        return getUser();
    }

    public User getUserData() {
        return getUser();
    }

    public User getUserInfo() {
        return getUser();
    }

    /** The signed-in account (= getUser()), as the series screen's continue-watching lookup reads its id. */
    public User getAccount() {
        return getUser();
    }

    public User current() {
        return getUser();
    }

    /** 1 when the signed-in account is premium (stored from the account the home screen loads); 0 otherwise. */
    public int premium() {
        return preferences.getInt("premuim", 0);
    }

    public void setPremium(int premium) {
        editor.putInt("premuim", premium).apply();
    }

    /** Signs out (LoginActivity): forgets the picked profile and the account id. */
    public void clear() {
        editor.remove("profile_id").remove("profile_name").remove("profile_avatar").remove("user_id").remove("user_name").remove("premuim").commit();
    }

    private Integer intOrNull(String key) {
        return preferences.contains(key) ? Integer.valueOf(preferences.getInt(key, 0)) : null;
    }

    public static class User {
        public final Integer id;

        public User(Integer id) {
            this.id = id;
        }

        public Integer getId() {
            return id;
        }

        /** The picked profile's avatar (set by getUser()), as the profile editor loads it. */
        public String avatar;

        public String getAvatar() {
            return avatar;
        }

        public Integer userId() {
            return id;
        }

        /** The account id under the name the series screen's continue-watching lookup reads it. */
        public Integer getUserId() {
            return id;
        }

        /** The stored access token (null when signed out), as the play buttons check it. */
        public String token;

        public String getToken() {
            return token;
        }

        /** The account's name (set by getUser()), as Home's continue-watching title reads it. */
        public String name;

        public String getName() {
            return name;
        }
    }

    /** The app settings stored in the same preferences (settings.AppSettings2's view of them). */
    public update.ConfigResponse getSettings() {
        return new settings.AppSettings2(preferences).getSettings();
    }
}
