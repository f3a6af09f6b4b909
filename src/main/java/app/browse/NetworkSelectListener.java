package app.browse;

import android.view.View;
import android.widget.AdapterView;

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
        // The network id is stored as a String because the query is keyed on selectedNetworkId's
        // value.
        networksFragment.viewModel.selectedNetworkId.setValue(String.valueOf(network.getId()));
        NetworksViewModel networksViewModel = networksFragment.viewModel;
        // Each selection attaches another observer to a freshly transformed LiveData for the view
        // lifecycle.
        Transformations.switchMap(networksViewModel.selectedNetworkId, new NetworksQuery(networksViewModel)).observe(networksFragment.F(), new ResultCallbackDispatcher(this, 5));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
