/*
 * Adapts one target object to four callback interfaces, and which method may be called depends on
 * the target's type. onResult recreates a BrowserActivity, accept logs an error for a
 * NetworksViewModel, and onRefresh rebuilds a HomeFragment. run uses kind to choose between an
 * EasyPlexMainPlayer and a SeasonController.Callback. Calling a method whose cast does not match
 * the target throws ClassCastException.
 */
package app.playback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elsator.ui.downloadmanager.ui.browser.BrowserActivity;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.viewmodels.NetworksViewModel;

import app.ui.home.HomeFragment;
import app.series.SeasonController;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;
import results.BrowserCallback;

public final class EventDispatcher implements Action, Consumer, BrowserCallback, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Read only by run(): 0 selects the player branch and every other value selects the season
     * branch.
     */
    public final int kind;
    public final Object target;

    public EventDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // results.BrowserCallback
    public void onResult(Object obj) {
        ((BrowserActivity) this.target).recreate();
    }

    /**
     * The cast of target only checks its type; the received value must be a Throwable, and its
     * message is logged.
     */
    @Override // functions.ValueConsumer
    public void accept(Object obj) {
        ((NetworksViewModel) this.target).getClass();
        Timber.e("In onError()%s", ((Throwable) obj).getMessage());
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        HomeFragment homeFragment = (HomeFragment) this.target;
        homeFragment.binding.loadingView.setVisibility(0);
        homeFragment.binding.recyclerView.setOnFlingListener(null);
        // The flag is set false after unregistering and true after registering, so it tracks
        // whether the page indicator's observer is on pagerAdapter; checking it avoids
        // unregistering an observer that was never added.
        if (homeFragment.getObserverDetached()) {
            try {
                homeFragment.pagerAdapter.unregisterAdapterDataObserver(homeFragment.binding.pageIndicator.getAdapterDataObserver());
                homeFragment.setObserverDetached(false);
            } catch (IllegalStateException e) {
                Timber.tag("TAG").w("Error unregistering observer: %s", e.getMessage());
            }
        }
        // Runs between the unregister and the re-register, so the indicator's observer is detached
        // while the home content is rebuilt.
        homeFragment.setupHomeContent();
        // A failed register is only logged, like a failed unregister, so the refresh spinner is
        // still stopped below.
        try {
            homeFragment.pagerAdapter.registerAdapterDataObserver(homeFragment.binding.pageIndicator.getAdapterDataObserver());
            homeFragment.setObserverDetached(true);
        } catch (IllegalStateException e) {
            Timber.tag("TAG").w("Error re-registering observer: %s", e.getMessage());
        }
        homeFragment.binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override // functions.Action
    public void run() {
        switch (this.kind) {
            case 0:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.target;
                player.taskRunner.submit(player.pendingTask);
                return;
            default:
                // Passes the controller's selection to its listener as it stands when run()
                // executes, not as it was when this dispatcher was built.
                SeasonController controller = ((SeasonController.Callback) this.target).seasonController;
                controller.listener.onSelected(controller.selection);
                return;
        }
    }
}
