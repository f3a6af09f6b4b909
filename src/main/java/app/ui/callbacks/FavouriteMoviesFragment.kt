/*
 * Shows the favourites list in a three-column grid, choosing on each load between a remote fetch
 * and the view model's local favourites. onCreateView inflates the layout, builds the
 * HistoryAdapter and view model, starts a load and then sets up the grid. onResume and reload
 * start further loads through the same loadMovies. The remote branch runs fetchList off the main
 * thread and hands the results to AnimesLoadObserver. The local branch observes favouriteMovies
 * with a FavoritesObserver. The adapter shares the fragment's disposable bag, which is emptied in
 * onDestroyView.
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
import app.catalog.SearchRepository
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

/**
 * The fragment that handles the display of all the user's favourite movies.
 */
class FavouriteMoviesFragment : Fragment(), Injectable,
    StreamLinkCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var favouriteRepository: SearchRepository

    private lateinit var viewModel: MoviesListViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; the !! dereferences rely on being
     * called inside that window.
     */
    @JvmField var binding: EmptyRecyclerBinding? = null

    lateinit var adapter: HistoryAdapter

    @Inject
    lateinit var sessionPrefs: AdManager
    @Inject
    lateinit var streamingRepository: ConfigHolder
    @Inject
    lateinit var configRepository: AppSettings2
    private val disposables = CompositeDisposable()

    /** The injected streamingRepository under the name the remote favourites load (AnimesLoadObserver) reads. */
    lateinit var watchlistRepository: ConfigHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // onCreate runs before onCreateView, so this lateinit is set before the first load starts.
        watchlistRepository = streamingRepository
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_favourite_movies,
            container,
            false,
            null
        )
        // The fragment passes itself as the callback and hands over its disposable bag, so the
        // adapter's subscriptions end when the bag is cleared.
        adapter = HistoryAdapter(requireContext(), streamingRepository, this, disposables)

        viewModel = ViewModelProvider(this, viewModelFactory).get<MoviesListViewModel>(
            MoviesListViewModel::class.java
        )

        // The view model must be assigned first, because the local branch of loadMovies reads
        // viewModel.
        loadMovies()

        binding!!.downloadList.layoutManager = GridLayoutManager(requireContext(), 3)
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
        // The disposable bag is cleared when the view goes away, so it can be reused by the next view.
        disposables.clear()
        binding!!.downloadList.adapter = null
        binding = null
    }

    override fun reload() {
        loadMovies()
    }

    override fun onResume() {
        super.onResume()
        // A new FavoritesObserver and AnimeListAdapter are made on every load, so repeated resumes
        // add more observers.
        loadMovies()

    }


    private fun loadMovies() {
        // The remote path is taken only when mode() returns 1 and the session has a user; any
        // other mode, or no user, falls through to the local favourites.
        if (configRepository.settings().mode() == 1 && sessionPrefs.session().user() != null) {
            streamingRepository.api.fetchList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnimesLoadObserver(this))

            return
        }

        val animeListAdapter = AnimeListAdapter(favouriteRepository)
        // Bound to viewLifecycleOwner, so the observer stops receiving updates once the view is
        // destroyed.
        viewModel.favouriteMovies.observe(viewLifecycleOwner,
            FavoritesObserver(0, this, animeListAdapter)
        )

    }
}
