/*
 * Looks up the active network through the system ConnectivityManager on each call, offering both
 * the legacy NetworkInfo view and NetworkCapabilities.
 */
package app.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkState {
    public final Context context;

    public NetworkState(final Context context) {
        this.context = context;
    }

    public final NetworkInfo getActiveNetworkInfo2() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active.
        return connectivityManager.getActiveNetworkInfo();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final NetworkCapabilities getActiveNetworkCapabilities() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return null;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        return networkCapabilities;
    }
}
