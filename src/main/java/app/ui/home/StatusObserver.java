/*
 * Observer shared by two screens and switched by the action code. Code 0 reacts to a count result
 * on the home fragment, and any other value submits a paged list to a browse holder's list
 * adapter.
 */
package app.ui.home;

import app.browse.BrowseGenresHolder;
import app.dralavan.listeners.DetailsObserver;
import androidx.paging.PagedList;
import stats.CountResult;

public final class StatusObserver implements androidx.lifecycle.Observer {
    public final int action;
    public final Object target;

    public StatusObserver(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (action) {
            case 0 -> {
                var fragment = (HomeFragment) target;
                var countResult = (CountResult) object;
                // Only a count of zero or less leads to a status refresh; for example, a count of
                // 3 returns at once.
                if (countResult.getCount() > 0) return;
                fragment.viewModel.refreshStatus();
                // Each such result registers another observer on statusData, tied to the activity
                // rather than to the fragment's view.
                fragment.viewModel.statusData.observe(fragment.requireActivity(), new DetailsObserver(fragment, 1));
            }
            default -> {
                var holder = (BrowseGenresHolder) target;
                var movies2 = (PagedList) object;
                holder.owner.listAdapter.submitList(movies2);
            }
        }
    }
}
