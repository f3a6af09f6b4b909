/*
 * Starts a service for a notification unless the emitted flag says the user is paid, then sends a
 * local broadcast that the notification was handled. On API 26 and above it must use
 * startForegroundService, and the started service then has to call startForeground promptly or
 * Android stops it. Older versions use startService.
 */
package app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class ServiceStarter implements io.reactivex.rxjava3.functions.Consumer {
    public final LocalNotificationReceiver owner;
    public final Context context;
    public final Intent intent;
    public final String tmdbKey;

    public ServiceStarter(LocalNotificationReceiver owner, Context context, Intent intent, String tmdbKey) {
        this.owner = owner;
        this.context = context;
        this.intent = intent;
        this.tmdbKey = tmdbKey;
    }

    @Override
    public final void accept(Object isPaid) {
        // Paid users get neither the service nor the broadcast; a null flag fails when it is
        // unboxed here.
        if ((Boolean) isPaid) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
            timber.log.Timber.tag("TAG").d("Starting foreground service for TMDB: %s", tmdbKey);
        } else {
            context.startService(intent);
            timber.log.Timber.tag("TAG").d("Starting background service for TMDB: %s", tmdbKey);
        }

        // Notify receiver
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(owner.homeFragment.requireContext())
                .sendBroadcast(new Intent("com.elsator.ACTION_NOTIFICATION_PROCESSED"));
    }
}
