package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.preference.PreferenceManager;
import android.webkit.WebSettings;

import com.elsator.R;

import app.storage.AppDatabase;
import app.storage.NetworkState;
import app.util3.AndroidUtils;
import app.util3.UserAgentList;

/**
 * Implementation of PreferenceSettings that retrieves user-defined
 * preferences from {@link SharedPreferences}.
 */
public final class AppPreferences implements PreferenceSettings {
	public final Context context;
	public final SharedPreferences preferences;
	/** The same preferences under the name the download queue reads them by. */
	public final SharedPreferences prefs;

	public AppPreferences(Context context) {
		this.context = context;
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
		this.prefs = this.preferences;
	}

	public boolean isBatteryControlEnabled() {
		return preferences.getBoolean(context.getString(R.string.pref_key_battery_control), false);
	}

	/** The folder finished downloads move to, under the name the download-finished step reads it (DownloadCompletionHandler). */
	public String moveAfterDownloadDir() {
		return getMoveAfterDownloadPath();
	}

	public String getMoveAfterDownloadPath() {
		String key = context.getString(R.string.pref_key_move_after_download_in);
		// Reading Defaults forces its static initialization.
		String defaultRingtone = Defaults.defaultRingtoneUri;
		return preferences.getString(key,
				"file://" + AppDatabase.getFileSystem(context).getDefaultDownloadPath());
	}

	public boolean isDownloadOnlyWhenCharging() {
		return preferences.getBoolean(context.getString(R.string.pref_key_download_only_when_charging), false);
	}

	public boolean isRoamingEnabled() {
		// Roaming is the only boolean here whose default is true, so downloads over roaming are
		// allowed until the user turns them off.
		return preferences.getBoolean(context.getString(R.string.pref_key_enable_roaming), true);
	}

	public String getSaveDownloadsPath() {
		String key = context.getString(R.string.pref_key_save_downloads_in);
		String defaultRingtone = Defaults.defaultRingtoneUri;
		return preferences.getString(key,
				"file://" + AppDatabase.getFileSystem(context).getDefaultDownloadPath());
	}

	public int getTimeout() {
		// When nothing is stored, 20000 is returned. The unit is whatever the callers of
		// getTimeout expect.
		return preferences.getInt(context.getString(R.string.pref_key_timeout), 20000);
	}

	public boolean isUnmeteredConnectionsOnly() {
		return preferences.getBoolean(context.getString(R.string.pref_key_umnetered_connections_only), false);
	}

	public String getUserAgent() {
		Context context = this.context;
		String key = context.getString(R.string.pref_key_user_agent);
		String defaultRingtone = Defaults.defaultRingtoneUri;
		NetworkState networkState = AppDatabase.getNetworkState(context);
		String defaultUserAgent;
		try {
			// WebSettings.getDefaultUserAgent can throw UnsupportedOperationException, in which
			// case the JVM's http.agent system property is used instead.
			defaultUserAgent = WebSettings.getDefaultUserAgent(networkState.context);
		} catch (UnsupportedOperationException e) {
			defaultUserAgent = System.getProperty("http.agent");
		}
		// If both sources give null, the first UserAgentList entry is used. This is only the
		// default for getString, so any stored user-agent value still takes precedence.
		String fallback = defaultUserAgent == null ? UserAgentList.agents[0].userAgent : defaultUserAgent;
		return preferences.getString(key, fallback);
	}

	/** Constant default values for preferences */
	public static final class Defaults {
		/**
		 * Both values are computed during class initialization: the system's default notification
		 * sound URI as a string, and the threshold from AndroidUtils.getLowBatteryThreshold.
		 */
		public static final String defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString();
		public static final int defaultValue = AndroidUtils.getLowBatteryThreshold();
	}
}
