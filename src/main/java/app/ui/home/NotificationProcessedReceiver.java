package app.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives "com.elsator.ACTION_NOTIFICATION_PROCESSED", which ServiceStarter sends once the
 * notification service is started for a new title, and refreshes the home rows that list the
 * latest titles, as HomeFragment does when it returns to the foreground.
 */
public final class NotificationProcessedReceiver extends BroadcastReceiver {
    public final HomeFragment homeFragment;

    public NotificationProcessedReceiver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast that arrives after the fragment's view is gone has no rows to refresh.
        if (homeFragment.getView() != null) {
            homeFragment.resetMoviesObservers();
        }
    }
}
