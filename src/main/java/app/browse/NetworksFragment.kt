/*
 * Inflates a movie-list layout and gets a NetworksViewModel scoped to this fragment. It then
 * starts loadNetworks and registers an ActivityObserver, given this fragment and code 3, on the
 * networks LiveData for the lifetime of the view.
 */
package app.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.catalog.ItemManager
import app.home.ItemsPresenter
import app.ui.handlers.ActivityObserver
import com.elsator.di.Injectable
import com.elsator.ui.viewmodels.NetworksViewModel
import app.databinding.MovieListBinding
import javax.inject.Inject

class NetworksFragment : Fragment(), Injectable {
    lateinit var binding: MovieListBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sourceData: ItemManager

    lateinit var viewModel: NetworksViewModel
    lateinit var adapter : NetworksAdapter
    lateinit var items: ItemsPresenter

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = MovieListBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory).get(NetworksViewModel::class.java)
        // The adapter is assigned before the observer is registered, so the lateinit field is
        // already set by the time the view is returned.
        adapter = NetworksAdapter()

        viewModel.loadNetworks()
        viewModel.networks.observe(viewLifecycleOwner, ActivityObserver(this , 3))

        return binding.root
    }
}
