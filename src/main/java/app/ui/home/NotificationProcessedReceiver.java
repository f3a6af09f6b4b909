package app.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives "com.elsator.ACTION_NOTIFICATION_PROCESSED", which ServiceStarter sends once the
 * notification service is started for a new title: the home rows that list the latest titles are
 * refreshed by the first commit's HomeRefreshReceiver, the same receiver under its other name.
 */
public final class NotificationProcessedReceiver extends BroadcastReceiver {
    public final HomeFragment homeFragment;
    private final HomeRefreshReceiver refresh;

    public NotificationProcessedReceiver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
        this.refresh = new HomeRefreshReceiver(homeFragment);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast that arrives after the fragment's view is gone has no rows to refresh.
        if (homeFragment.getView() != null) {
            refresh.onReceive(context, intent);
        }
    }
}
