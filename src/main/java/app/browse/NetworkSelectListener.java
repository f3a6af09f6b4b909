package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.elsator.ui.viewmodels.NetworksViewModel;

import app.ui.handlers.ResultCallbackDispatcher;

import networks.Network;

import queries.NetworksQuery;

/**
 * Network spinner listener for NetworksSearchFragment.
 */
public final class NetworkSelectListener implements AdapterView.OnItemSelectedListener {
    public final NetworksSearchFragment fragment;
    private LiveData pageData;

    public NetworkSelectListener(NetworksSearchFragment networksFragment) {
        this.fragment = networksFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        NetworksSearchFragment networksFragment = this.fragment;
        networksFragment.binding.emptyView.setVisibility(8);
        networksFragment.binding.recyclerView.setVisibility(0);
        // Spinner entries must be Network objects; a different type throws ClassCastException.
        Network network = (Network) adapterView.getItemAtPosition(position);
        networksFragment.binding.selectedTitle.setText(network.getName());
        // The previous selection's observer is removed before the id changes, so its
        // transformation does not run the query again.
        if (this.pageData != null) {
            this.pageData.removeObservers(networksFragment.getViewLifecycleOwner());
        }
        // The network id is stored as a String because the query is keyed on selectedNetworkId's
        // value.
        networksFragment.viewModel.selectedNetworkId.setValue(String.valueOf(network.getId()));
        NetworksViewModel networksViewModel = networksFragment.viewModel;
        // Each selection attaches another observer to a freshly transformed LiveData for the view
        // lifecycle, or until the next selection removes it (above).
        this.pageData = Transformations.switchMap(networksViewModel.selectedNetworkId, new NetworksQuery(networksViewModel));
        this.pageData.observe(networksFragment.getViewLifecycleOwner(), new ResultCallbackDispatcher(this, 5));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
