/*
 * Static helpers for common Android queries: whether the active network fits the user's roaming
 * and metered-connection preferences, battery level and low-battery threshold, the primary
 * clipboard clip, the theme style for the stored theme preference, and whether a Uri uses the file
 * scheme. The methods share no state. Each reads what it needs from the Context, system services
 * or preferences passed in.
 */
package app.util3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;

import com.elsator.R;

import app.core.Injector;
import app.preferences.AppPreferences;
import app.preferences.PreferenceStore;
import app.storage.NetworkState;

import java.util.regex.Pattern;

/**
 * Utility class to perform common Android-related tasks.
 */
public final class AndroidUtils {

    public static final Pattern urlSchemePattern =
            Pattern.compile("(?i)((?:http|https|file|chrome)://|(?:inline|data|about|javascript):)(.*)");

    /**
     * Helper method to check if the network is usable
     */
    public static boolean isNetworkUsable(PreferenceStore fetchPreferences, NetworkState networkState) {
        NetworkInfo networkInfo = networkState.getActiveNetworkInfo2();
        // No active network, or one that is not connected, fails at once, before any preference is
        // read.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }

        // The cast requires the store to be an AppPreferences; any other PreferenceStore throws
        // ClassCastException.
        AppPreferences preferences = (AppPreferences) fetchPreferences;
        boolean isRoaming = preferences.isRoamingEnabled();
        boolean isUnmetered = preferences.isUnmeteredConnectionsOnly();
        int version = Build.VERSION.SDK_INT;
        NetworkCapabilities networkCapabilities = networkState.getActiveNetworkCapabilities();

        //
        // We know we have something connected from the
        // above block of code, now we have some work to do:
        //
        boolean unmetered =
                (networkCapabilities != null
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED))
                        || !((ConnectivityManager) networkState.context
                                .getSystemService(Context.CONNECTIVITY_SERVICE)).isActiveNetworkMetered();
        boolean isRoamingOk;
        // The network counts as unmetered if its capabilities say so or ConnectivityManager
        // reports it as not metered; this only matters when isUnmeteredConnectionsOnly is true.
        boolean unmeteredCheck = !isUnmetered || unmetered;
        // NET_CAPABILITY_NOT_ROAMING exists only from API 28 (P), so older releases fall back to
        // NetworkInfo.isRoaming, where a missing NetworkInfo fails the check. Either way, roaming
        // blocks use only when isRoamingEnabled returns true.
        if (version >= Build.VERSION_CODES.P) {
            isRoamingOk = !isRoaming
                    || networkCapabilities != null
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        } else {
            NetworkInfo info = networkState.getActiveNetworkInfo2();
            isRoamingOk = info != null
                    && (!isRoaming || !info.isRoaming());
        }
        return unmeteredCheck && isRoamingOk;
    }

    public static float getBatteryPercent(Context context) {
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything.
        Intent batteryStatus = context.registerReceiver(null, iFilter);

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // If either extra is missing, 50 is returned; otherwise level 45 on scale 100 gives 45.0.
        if (level == -1 || scale == -1) {
            return 50.0f;
        }

        return ((float) level / (float) scale) * 100.0f;
    }

    public static ClipData getClipboardClip(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!manager.hasPrimaryClip()) {
            return null;
        }

        ClipData clip = manager.getPrimaryClip();

        // Returns null for no clip, a null clip or one with zero items, so callers can read item 0
        // of any non-null result.
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }

        return clip;
    }

    public static int getLowBatteryThreshold() {
        Resources system = Resources.getSystem();
        // Looks up the framework integer by name; if it is absent, getIdentifier returns 0 and
        // getInteger throws Resources.NotFoundException.
        int id = system.getIdentifier("config_lowBatteryWarningLevel", "integer", "android");
        return
                system.getInteger(id);
    }

    public static int getThemeResId(Context context) {
        AppPreferences _pref = Injector.providePreferences(context);
        String key = _pref.context.getString(R.string.pref_key_theme),
                v = AppPreferences.Defaults.defaultRingtoneUri;
        // The theme is stored as an int and defaults to the light value; the theme string
        // resources must parse as ints, or parseInt throws.
        int theme = _pref.preferences.getInt(key, Integer.parseInt(_pref.context.getString(R.string.pref_theme_light_value)));

        if (theme == Integer.parseInt(context.getString(R.string.pref_theme_light_value))) {
            return R.style.AppTheme_Translucent;
        } else if (theme == Integer.parseInt(context.getString(R.string.pref_theme_dark_value))) {
            return R.style.AppTheme_Translucent_Dark;
        } else if (theme == Integer.parseInt(context.getString(R.string.pref_theme_black_value))) {
            return R.style.AppTheme_Translucent_Black;
        } else {
            // Any stored value that matches none of light, dark or black falls back to the light
            // translucent style.
            return R.style.AppTheme_Translucent;
        }
    }

    public static boolean isFileUri(Uri uri) {
        String scheme = uri.getScheme();
        // A Uri without a scheme, such as a relative path, throws instead of being treated as not
        // a file; the comparison with "file" is case-sensitive.
        if (scheme == null) {
            throw new IllegalArgumentException("Scheme of " + uri.getPath() + " is null");
        }

        return scheme.equals("file");
    }
}
