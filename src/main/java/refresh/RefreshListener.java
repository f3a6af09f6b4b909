package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elsator.ui.streaming.StreamingFragment;

/**
 * Pull to refresh of the Live tab by category: loads the categories again (their observer shows
 * the first one's channels) and ends the refreshing state.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StreamingFragment fragment;

    public RefreshListener(StreamingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.genresViewModel.loadGenres();
        fragment.binding.refreshLayout.setRefreshing(false);
    }
}
