package app.ui.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.home.HomeFragment;

/**
 * Pull to refresh on Home: the first commit's Home refresh (app.playback.EventDispatcher's onRefresh) shows the
 * loading indicator, loads the home content again (the indicator goes once it is in) and ends the refresh spinner.
 */
public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeRefreshListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        new app.playback.EventDispatcher(fragment, kind).onRefresh();
    }
}
