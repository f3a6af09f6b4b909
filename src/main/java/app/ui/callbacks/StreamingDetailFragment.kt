/*
 * Shows streaming items in a two-column grid, taken either from a remote fetch or from
 * StreamingDetailViewModel's streamingItems. onCreateView inflates the layout, builds the
 * HistoryAdapter, view model and StreamingHomeAdapter, then loads and sets up the grid. onResume
 * and reload trigger the same loadStreamingDetails. The remote branch is chosen only when mode()
 * returns 1 and the session has a user, and its results reach SeriesLoadObserver. Otherwise a
 * ListAdapterObserver watches the view model's data for the lifetime of the view.
 */
package app.ui.callbacks

import android.annotation.SuppressLint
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
import com.elsator.ui.viewmodels.StreamingDetailViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class StreamingDetailFragment : Fragment(), Injectable,
    StreamLinkCallback {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var streamingRepository: ConfigHolder

    @Inject
    lateinit var userSession: AdManager

    @Inject
    lateinit var configRepository: AppSettings2

    private lateinit var viewModel: StreamingDetailViewModel

    /**
     * Valid only from onCreateView until onDestroyView; every !! here assumes the view exists.
     */
    @JvmField var binding: EmptyRecyclerBinding? = null

    lateinit var adapter: HistoryAdapter

    private val disposables = CompositeDisposable()

    /**
     * Injected ItemManager, handed to StreamingHomeAdapter together with configRepository.
     */
    @Inject
    lateinit var watchlistRepository: ItemManager

    lateinit var gridDecoration: StreamingHomeAdapter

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
            inflater,
            R.layout.fragment_favourite_movies,
            container,
            false,
            null
        )
        // The adapter shares the disposable bag, which onDestroyView clears.
        adapter = HistoryAdapter(requireContext(), streamingRepository, this, disposables)

        // Scoped to this fragment, so a recreated view reuses the same view model as long as the
        // fragment survives.
        viewModel = ViewModelProvider(this, viewModelFactory)[StreamingDetailViewModel::class.java]


        // Created before the first load, so it is initialized when loadStreamingDetails runs.
        gridDecoration = StreamingHomeAdapter(watchlistRepository, configRepository)
        loadStreamingDetails()


        // The grid and its spacing decoration both use two columns.
        binding!!.downloadList.layoutManager = GridLayoutManager(requireContext(), 2)
        // Spacing variant 1 is passed here, where the three-column fragments pass 0.
        binding!!.downloadList.addItemDecoration(
            GridSpacingItemDecoration(
                2, AppUtils.gridSpacing(
                    requireActivity(), 1
                )
            )
        )
        binding!!.downloadList.setHasFixedSize(true)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached through binding, so this must run before binding is nulled.
        binding!!.downloadList.adapter = null
        // Only this fragment clears its bag; the other list fragments leave theirs alone.
        disposables.clear()
        binding = null
    }

    override fun reload() {
        loadStreamingDetails()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        loadStreamingDetails()
    }

    private fun loadStreamingDetails() {
        if (configRepository.settings()
                .mode() == 1 && userSession.session().user() != null
        ) {
            // The remote fetch runs on the io scheduler and delivers results to SeriesLoadObserver on the
            // main thread.
            streamingRepository.api.fetchList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SeriesLoadObserver(this))
            return
        }
        // Each load adds another observer on streamingItems, all bound to viewLifecycleOwner.
        viewModel.streamingItems.observe(viewLifecycleOwner, ListAdapterObserver(this, 0))
    }
}
