package util;

import android.content.Context;

import app.util2.DeviceUtils;

/** The Wi-Fi test of the movie rows' preview step (SerieFavoriteCallback), as DeviceUtils answers it. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNotOnWifi(Context context) {
        return DeviceUtils.isNotOnWifi(context);
    }
}
