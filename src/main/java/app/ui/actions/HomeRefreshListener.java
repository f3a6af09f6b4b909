package app.ui.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.home.HomeFragment;

/**
 * Pull to refresh on Home: loads the home content again and ends the refresh indicator.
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
        fragment.setupHomeContent();
        fragment.binding.refreshLayout.setRefreshing(false);
    }
}
