/*
 * LiveData observer shared by three screens, with kind choosing how a new value is applied to the
 * object in realm. Kind 0 puts credits into the movie screen's cast list, kind 1 puts a person
 * list into the discover screen's adapter, and any other kind submits a paged list to an
 * ItemsPresenter.
 */
package app.ui.listeners;

import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.search.DiscoverFragment;
import com.elsator.ui.search.DiscoverStyleAdapter;

import java.util.List;

import androidx.paging.PagedListAdapter;
import androidx.paging.PagedList;
import app.model.credits.CreditsResponse;
import app.home.ItemsPresenter;
import app.model.credits.CastMember;
import people.PersonList;

public final class ResultObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object realm;

    public ResultObserver(Object obj, int i) {
        this.kind = i;
        this.realm = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.realm;
                CreditsResponse creditsResponse = (CreditsResponse) obj;
                movieDetailsActivity.castAdapter.setCasts(creditsResponse.getCast());
                // Setting the adapter on each change makes the cast list redraw with the new
                // casts.
                movieDetailsActivity.binding.castRecyclerView.setAdapter(movieDetailsActivity.castAdapter);
                return;
            case 1:
                DiscoverFragment discoverFragment = (DiscoverFragment) this.realm;
                PersonList personList = (PersonList) obj;
                DiscoverStyleAdapter adapter = discoverFragment.styleAdapter;
                List<CastMember> list = personList.getMembers();
                // The adapter gets the new list and the hosting activity before notifyDataSetChanged() redraws it.
                androidx.fragment.app.FragmentActivity activity = discoverFragment.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            default:
                // ItemsPresenter must be a PagedListAdapter for this assignment to compile.
                PagedListAdapter contentAdapter = (ItemsPresenter) this.realm;
                PagedList contentItem = (PagedList) obj;
                // A null list is ignored and the adapter keeps the one it has.
                if (contentItem != null) {
                    contentAdapter.submitList(contentItem);
                    return;
                }
                return;
        }
    }
}
