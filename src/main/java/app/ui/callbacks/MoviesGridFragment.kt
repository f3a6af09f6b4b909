/*
 * Shows the view model's grid movies in a three-column grid, or a remote list when mode() returns
 * 1 and a user is signed in. onCreateView builds the HistoryAdapter, view model and
 * FavoritesAdapter, runs the first load and then configures the grid. onResume and reload repeat
 * the load through loadMovies. loadMovies sends remote results to SeasonLoadCallback and local
 * gridMovies updates to a GridObserver bound to the view's lifecycle.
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

class MoviesGridFragment : Fragment(), Injectable,
    StreamLinkCallback {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: MoviesListViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! dereferences assume the view
     * exists.
     */
    @JvmField var binding: EmptyRecyclerBinding? = null

    lateinit var adapter: HistoryAdapter

    @Inject
    lateinit var repository: ItemManager

    private val disposables = CompositeDisposable()

    @Inject
    lateinit var watchlistRepository: ConfigHolder

    @Inject
    lateinit var sessionPrefs: AdManager

    lateinit var dataSource: FavoritesAdapter

    @Inject
    lateinit var configRepository: AppSettings2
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
        // The fragment passes itself as the callback and shares its disposable bag with the
        // adapter.
        adapter = HistoryAdapter(requireContext(), watchlistRepository, this, disposables);

        // Shared with the host activity
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[MoviesListViewModel::class.java]

        // Receives the same injected repositories and session that the load gate reads, and is
        // created before loadMovies runs.
        dataSource = FavoritesAdapter(
            repository,
            configRepository,
            watchlistRepository,
            sessionPrefs
        )
        loadMovies()

        // Three columns here, matched by the spacing decoration.
        binding!!.downloadList.layoutManager = GridLayoutManager(requireContext(), 3)
        // Each onCreateView inflates a fresh RecyclerView, so decorations are added once per view
        // rather than stacked across resumes.
        binding!!.downloadList.addItemDecoration(
            GridSpacingItemDecoration(
                3, AppUtils.gridSpacing(
                    requireActivity(), 0
                )
            )
        )
        // The list's size does not depend on its content, which lets RecyclerView skip relayout
        // when items change.
        binding!!.downloadList.setHasFixedSize(true)


        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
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
        if (configRepository.settings().mode() == 1 && sessionPrefs.session().user() != null) {
            watchlistRepository.api.fetchList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SeasonLoadCallback(this))
            return
        }
        // GridObserver receives this fragment, and viewLifecycleOwner unsubscribes it when the
        // view is destroyed.
        viewModel.gridMovies.observe(viewLifecycleOwner, GridObserver(this, 0))
    }
}
