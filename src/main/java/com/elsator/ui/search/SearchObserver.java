/*
 * LiveData observer whose type code chooses target and payload. Code 0 fills DiscoverFragment's
 * search adapter from a SerieResponse, as ForwardingObserver does; ClickDispatcher attaches this
 * code after a search reset. Code 2 fills the networks spinner of NetworksSearchFragment from a
 * PersonList's networks. Any other code updates the favorite button of SerieDetailsActivity from a
 * FavoriteState. Casts are unchecked, so the code must match both target and payload.
 */
package com.elsator.ui.search;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import api.model.FavoriteState;

import java.util.List;
import app.browse.NetworkSelectListener;
import app.browse.NetworksSearchFragment;
import networks.Network;
import people.PersonList;
import android.view.View;

import media.MediaTitle;

import responses.SerieResponse;

import settings.AppSettings2;

public final class SearchObserver implements Observer {

    public final int type;
    public final Object target;

    public SearchObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.type) {
            case 0:
                DiscoverFragment r = (DiscoverFragment) this.target;

                SerieResponse cr = (SerieResponse) object;
                SearchAdapter adapter = r.searchAdapter;
                List<MediaTitle> items = cr.getItems();
                // requireActivity throws if the fragment is no longer attached when results
                // arrive.
                FragmentActivity context = r.requireActivity();
                AppSettings2 settings = r.appSettings;
                // All three adapter fields are set before notifying, since binding reads context
                // and userSession as well as items.
                adapter.items = items;
                adapter.context = context;
                adapter.userSession = settings;
                adapter.notifyDataSetChanged();

                break;
            case 2:
                // The networks tab of Browse (NetworksSearchFragment): the networks fill its spinner,
                // and a picked one lists its titles (NetworkSelectListener).
                NetworksSearchFragment networksTab = (NetworksSearchFragment) this.target;
                List<Network> networks = ((PersonList) object).getNetworks();
                // Null and empty both show the empty view; unlike the people spinner, no entry is
                // preselected here.
                if (networks != null && !networks.isEmpty()) {
                    networksTab.binding.emptyView.setVisibility(View.GONE);
                    networksTab.binding.genreSpinner.setItem(networks);
                    networksTab.binding.genreSpinner.setOnItemSelectedListener(new NetworkSelectListener(networksTab));
                } else {
                    networksTab.binding.emptyView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                SerieDetailsActivity activity = (SerieDetailsActivity) this.target;

                FavoriteState fClass = (FavoriteState) object;
                // Only status 1 sets isFirstLaunch and the ic_in_favorite icon; any other value,
                // such as 0 or 2, takes the else branch and shows add_from_queue.
                if (fClass.getStatus() == 1) {
                    activity.isFirstLaunch = true;
                    activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    activity.isFirstLaunch = false;
                    activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                }
                break;
        }
    }
}
