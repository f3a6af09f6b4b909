/*
 * Sets up a network search view on the genre layout: it hides the save button, gets a
 * NetworksViewModel scoped to this fragment, starts loadNetworks, and observes the networks
 * LiveData with a SearchObserver given this fragment and code 2. The adapter is built from
 * injected settings before observation begins, so the observer can reach it through the public
 * field.
 */
package app.browse

import androidx.lifecycle.LifecycleOwner
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.GenreFragmentBinding
import com.elsator.di.Injectable
import com.elsator.ui.search.SearchObserver
import com.elsator.ui.viewmodels.NetworksViewModel
import javax.inject.Inject
import settings.AppSettings2

class NetworksSearchFragment : Fragment(), Injectable {
    lateinit var binding: GenreFragmentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: NetworksViewModel

    @Inject
    lateinit var source: AppSettings2

    /** The picked network's titles (handlers ResultCallbackDispatcher kind 5 hands it each page list). */
    lateinit var adapter: GenresAdapter

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = GenreFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory).get(NetworksViewModel::class.java)
        adapter = GenresAdapter(requireContext(), source)

        // Only save is hidden; the other header views keep their layout state.
        binding.save.isVisible = false

        viewModel.loadNetworks()
        viewModel.networks.observe(viewLifecycleOwner, SearchObserver(this ,2))

        return binding.root
    }
}
