/*
 * Pauses the home pager's automatic page rotation while the user drags or the list settles, and
 * restarts it once scrolling goes idle. It works through the fragment's handler and its
 * autoScrollTask.
 */
package app.ui.home;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment homeFragment;

    public HomeScrollListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
        HomeFragment homeFragment = this.homeFragment;
        // dragging or settling pauses the automatic page rotation, idle restarts it
        if (newState == 1 || newState == 2) {
            Handler handler = homeFragment.handler;
            // With no handler yet there is nothing to cancel, so the method simply returns.
            if (handler != null) {
                handler.removeCallbacks(homeFragment.autoScrollTask);
                return;
            }
            return;
        }
        if (newState == 0) {
            homeFragment.restartPageRotation();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
