/*
 * LiveData observer shared by two screens and switched by the action code. Code 0 reacts to a
 * favorite-state result on the home fragment, and any other value pushes a paged list into a
 * browse holder's list adapter.
 */
package app.ui.home;

import app.browse.BrowseGenresHolder;
import app.playback.ObserverDispatcher;
import androidx.paging.PagedList;
import api.model.FavoriteState;

public final class ExpiryObserver implements androidx.lifecycle.Observer {
    public final int action;
    public final Object target;

    public ExpiryObserver(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (action) {
            case 0 -> {
                var fragment = (HomeFragment) target;
                var expiryResult = (FavoriteState) object;
                // Only a subscription string exactly equal to "expired" leads on; any other value
                // returns without touching the view model.
                if (!expiryResult.getSubscription().equals("expired")) return;
                fragment.viewModel.refreshExpiry();
                // Each expired result registers another observer on expiryData, tied to the
                // activity rather than to the fragment's view.
                fragment.viewModel.expiryData.observe(fragment.requireActivity(), new ObserverDispatcher(fragment, 1));
            }
            default -> {
                var holder = (BrowseGenresHolder) target;
                var movies2 = (PagedList) object;
                holder.owner.listAdapter.submitList(movies2);
            }
        }
    }
}
