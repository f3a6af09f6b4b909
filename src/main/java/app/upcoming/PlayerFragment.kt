/*
 * Shows upcoming titles as a horizontal, page-snapping carousel with a position indicator.
 * onCreateView inflates the binding, toolbar and header; onViewCreated gets UpcomingViewModel,
 * wires the recycler, starts the upcoming request and observes watchlist to feed the adapter;
 * onDestroyView releases it all. The binding exists only between onCreateView and onDestroyView,
 * and the injected fields must be set before onViewCreated runs.
 */
package app.upcoming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.CarouselBinding
import app.prefs.AppSettings2
import app.ui.handlers.ResultObserver
import app.util2.AppUtils
import app.util2.GridSpacingItemDecoration
import app.util2.HomeViewModel2
import com.bumptech.glide.Glide
import market.MarketLinkOpener
import com.elsator.R
import com.elsator.di.Injectable
import com.elsator.ui.viewmodels.UpcomingViewModel
import javax.inject.Inject

open class PlayerFragment : Fragment(), Injectable {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var adapterFactory: HomeViewModel2
    @Inject lateinit var scrollHelper: AppSettings2

    /**
     * Accessed with !! throughout, so any use outside the view lifecycle throws.
     */
    var binding: CarouselBinding? = null

    lateinit var viewModel: UpcomingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<CarouselBinding>(inflater, R.layout.fragment_upcoming, container, false, null)
        AppUtils.setupToolbar(requireActivity() as androidx.appcompat.app.AppCompatActivity, binding!!.toolbar, null)
        AppUtils.setupHeader(binding!!.header, activity)
        // Paired with onPrepareOptionsMenu, which clears the menu, so this screen shows no menu
        // items.
        setHasOptionsMenu(true)
        binding!!.progressBar.setVisibility(View.VISIBLE)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter and clears Glide's memory cache before the binding is dropped, so
        // the recycler no longer holds the adapter.
        binding!!.recycler.setAdapter(null)
        Glide.get(requireActivity()).clearMemory()
        binding!!.containerLayout.removeAllViews()
        binding = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, viewModelFactory)[UpcomingViewModel::class.java]
        
        binding!!.progressBar.setVisibility(View.VISIBLE)
        val adapter = UpcomingAdapter(adapterFactory)
        
        binding!!.recycler.setAdapter(adapter)
        binding!!.recycler.setHasFixedSize(true)
        binding!!.recycler.setNestedScrollingEnabled(false)
        binding!!.recycler.setLayoutManager(LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false))
        binding!!.recycler.addItemDecoration(GridSpacingItemDecoration(1, AppUtils.dpToPx(requireActivity(), 0)))
        binding!!.recycler.setItemViewCacheSize(20)
        
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding!!.recycler)
        
        binding!!.indicator.attachToRecyclerView(binding!!.recycler, snapHelper)
        // Indicators are created for the item count at this moment; the observer registered next
        // keeps them in step when data arrives.
        binding!!.indicator.createIndicators(adapter.itemCount, 0)
        adapter.registerAdapterDataObserver(binding!!.indicator.adapterDataObserver)
        
        ViewCompat.setNestedScrollingEnabled(binding!!.recycler, false)
        
        val upcomingViewModel = viewModel
        val disposables = upcomingViewModel.compositeDisposable
        val repository = upcomingViewModel.mediaRepository
        // The request is built with the current API key and runs on the io scheduler; its result
        // is delivered on the main thread.
        val request = (
            repository.apiHandler.getUpcoming(repository.settingsManager.getSettings().apiKey).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        // Each result is written into watchlist; errors go to MarketLinkOpener as the error
        // consumer. A new request starts each time the view is created.
        val observer = request.subscribe(io.reactivex.rxjava3.functions.Consumer<Any> { (upcomingViewModel.watchlist as androidx.lifecycle.MutableLiveData<Any>).value = it }, MarketLinkOpener(upcomingViewModel))

        // The subscription is kept in the view model's composite, so clearing that composite
        // disposes it.
        disposables.add(observer)

        // Tied to viewLifecycleOwner, so adapter updates stop once the view is destroyed.
        viewModel.watchlist.observe(viewLifecycleOwner, ResultObserver(1, this, adapter))
    }

}
