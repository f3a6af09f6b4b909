package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * The device's id and the kind of network it is on.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The id that the server keeps for this device, as text ("null" when the device has none). */
    public static String getDeviceUuid(Context context) {
        return String.valueOf(AppUtils.getDeviceId(context));
    }

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /** True on any network but Wi-Fi, and with no network at all. */
    public static boolean isNotOnWifi(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        return capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
