/*
 * Shows the view model's movies list in a three-column grid, or a remotely fetched list when
 * mode() returns 1 and a user is signed in. onCreateView inflates the layout and creates the
 * HistoryAdapter, view model and FavoritesAdapter2. It then runs the first load before configuring
 * the grid, and onResume and reload repeat the load. Remote results go to SeriesObserver, and
 * local ones go to a ListObserver bound to the view's lifecycle.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.catalog.ConfigHolder
import app.catalog.ItemManager
import app.databinding.EmptyRecyclerBinding
import app.ui.listeners.AdManager
import app.ui.listeners.AppSettings2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.util2.AppUtils
import app.util2.GridSpacingItemDecoration
import com.elsator.R
import com.elsator.di.Injectable
import com.elsator.ui.viewmodels.MoviesListViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class MoviesFragment : Fragment(), Injectable,
    StreamLinkCallback {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: MoviesListViewModel

    @JvmField var binding: EmptyRecyclerBinding? = null

    lateinit var adapter: HistoryAdapter

    @Inject
    lateinit var repository: ItemManager

    @Inject
    lateinit var watchlistRepository: ConfigHolder

    @Inject
    lateinit var configRepository: AppSettings2
    lateinit var itemDecoration: FavoritesAdapter2
    private val disposables =
        CompositeDisposable()

    @Inject
    lateinit var sessionPrefs: AdManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_favourite_movies, container, false, null
        )
        adapter = HistoryAdapter(requireContext(), watchlistRepository, this, disposables);

        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[MoviesListViewModel::class.java]

        // Built before the first load, so the lateinit is initialized whenever loadMovies runs.
        itemDecoration = FavoritesAdapter2(repository)
        loadMovies()

        binding!!.downloadList.layoutManager = GridLayoutManager(requireContext(), 3)
        // The span count of 3 is repeated here so the spacing decoration matches the grid's
        // columns.
        binding!!.downloadList.addItemDecoration(
            GridSpacingItemDecoration(
                3, AppUtils.gridSpacing(
                    requireActivity(), 0
                )
            )
        )
        binding!!.downloadList.setHasFixedSize(true)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before binding is nulled, since it is reached through the
        // binding.
        binding!!.downloadList.adapter = null
        binding = null
    }

    override fun reload() {
        loadMovies()
    }

    override fun onResume() {
        super.onResume()
        loadMovies()
    }


    private fun loadMovies() {
        // This uses the same gate as the other list fragments: the remote path runs only when
        // mode() is 1 and a user exists.
        if (configRepository.settings().mode() == 1 && sessionPrefs.session().user() != null) {
            watchlistRepository.api.fetchList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SeriesObserver(this))
            return
        }
        // Each call registers a new ListObserver on the same LiveData, tied to viewLifecycleOwner.
        viewModel.movies.observe(viewLifecycleOwner, ListObserver(this, 0))
    }
}
