/*
 * Broadcast receiver that makes the home fragment rebuild its movie observers on any intent it is
 * registered for; the intent's contents are ignored.
 */
package app.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class HomeRefreshReceiver extends BroadcastReceiver {
    public final HomeFragment fragment;

    public HomeRefreshReceiver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        fragment.resetMoviesObservers();
    }
}
