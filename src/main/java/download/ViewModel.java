package download;

import android.content.Context;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import agent.UserAgent;
import app.database.DownloadDatabase;
import app.preferences.PreferenceStore;
import app.storage.NetworkState;

/** The add-download form's model as the user-agent list uses it: the chosen agent and the agent store. */
public class ViewModel {
    public final Info info = new Info();
    public final NetworkState networkState;
    public final PreferenceStore appSettings;
    public final DownloadDatabase database;

    public ViewModel(Context context, PreferenceStore appSettings) {
        this.networkState = new NetworkState(context);
        this.appSettings = appSettings;
        this.database = DownloadDatabase.getInstance(context);
        this.info.userAgent = appSettings.getUserAgent();
    }

    /** The download being set up: the agent its requests will send. */
    public static final class Info {
        public String userAgent;
    }

    /** Drops an agent the user added from the UserAgent table (the built-in ones are read-only). */
    public void deleteUserAgent(UserAgent agent) {
        DBUtil.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM UserAgent WHERE userAgent = ? AND readOnly = 0");
            try {
                statement.bindText(1, agent.value);
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }
}
