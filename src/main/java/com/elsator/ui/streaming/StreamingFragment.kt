/*
 * Shows streaming genres in a three-column grid under a header row, with the progress bar shown
 * and the scroll view hidden while loading. onCreateView binds the layout, fetches the view model,
 * starts loading the genres and observes them with GenresObserver. onViewCreated then enables the
 * options menu and hands pull-to-refresh to RefreshListener. The public fields let these helper
 * objects reach the binding, view model and adapter through the fragment.
 */
package com.elsator.ui.streaming

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.elsator.R
import com.elsator.di.Injectable
import com.elsator.ui.viewmodels.StreamingGenresViewModel
import databinding.FragmentStreamingBinding
import java.util.Locale
import javax.inject.Inject
import refresh.RefreshListener
import app.util2.AppUtils
import app.util2.GridSpacingItemDecoration

class StreamingFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView, which relies on viewModelFactory having been injected before that
     * point.
     */
    lateinit var genresViewModel: StreamingGenresViewModel
    /** The picked genre's switchMap; each genre list installs a new spinner listener, so it is kept here. */
    var genreSelection: androidx.lifecycle.LiveData<Any?>? = null
    lateinit var binding: FragmentStreamingBinding
    lateinit var genresAdapter: StreamingGenresAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_streaming,
            container,
            false,
            null
        )
        // Because the provider is keyed to this fragment's viewModelStore, it returns the same
        // instance across configuration changes.
        genresViewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras).get(
            StreamingGenresViewModel::class.java
        )

        // Loading begins before the observer is attached; LiveData hands its latest value to the
        // observer once the observer becomes active.
        genresViewModel.loadGenres()

        genresViewModel.genres.observe(viewLifecycleOwner, GenresObserver(this))

        // In right-to-left locales the header row is mirrored and switched to its mirrored
        // background.
        if (AppUtils.isRtl(Locale.getDefault())) {
            binding.linear1.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            binding.linear1.setBackgroundResource(R.drawable.bg_episodes_rtl)
        }

        binding.linear1.setOnClickListener(GenreClickListener(this, 0))

        binding.recyclerView.setLayoutManager(GridLayoutManager(context, 3))
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(1, AppUtils.dpToPx(requireContext(), 1)))
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
        // Loading state: the progress bar is fully visible and the scroll view is removed from
        // layout.
        binding.progressBar.setVisibility(View.VISIBLE)
        binding.progressBar.setAlpha(1.0f)
        binding.scrollView.setVisibility(View.GONE)

        genresAdapter = StreamingGenresAdapter(context)

        return binding.root
    }

    /**
     * Runs only because setHasOptionsMenu(true) is called in onViewCreated; clearing the menu
     * leaves this screen with no menu items.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)

        // Shows the spinner 1500 ms after the view is created.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.spinner.setVisibility(View.VISIBLE)
        }, 1500)
        
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))

        binding.refreshLayout.setColorSchemeColors(
            requireContext().getColor(android.R.color.holo_blue_bright),
            requireContext().getColor(android.R.color.holo_green_light),
            requireContext().getColor(android.R.color.holo_orange_light),
            requireContext().getColor(android.R.color.holo_red_light)
        )
    }
}
