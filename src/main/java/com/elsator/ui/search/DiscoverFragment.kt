/*
 * Drives the discover and search screen. onCreateView binds the layout, builds the search and
 * genres view models and their adapters, and picks the genre grid (discover mode 1) or the search
 * lists. It also configures the lists, the suggestions panel and the listeners, then asks for
 * results. Typed text goes from SearchTextWatcher into a PublishSubject. setupSearchInput
 * debounces it, filters it, drops repeats and switches each query into a request whose results
 * reach SearchResultConsumer on the main thread. That subscription lives in disposables, which
 * onDestroyView clears. setupResultsList registers its observer only once per view, even though
 * onResume calls it again.
 */
package com.elsator.ui.search

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import activity.ActivityRef
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.DataBindingUtil
import com.elsator.R
import com.elsator.di.Injectable
import com.elsator.ui.viewmodels.GenresViewModel
import com.elsator.ui.viewmodels.SearchViewModel
import app.catalog.ItemManager
import app.databinding.BrowseScreenBinding
import helpers.GenresObserver
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import settings.AppSettings2 as AppSettings
import media.MediaTitle
import app.home.ItemsPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable








import io.reactivex.rxjava3.schedulers.Schedulers


import searchfilters.TextFilter
import app.util2.AppUtils
import app.util2.GridSpacingItemDecoration
import app.util2.HeightAnimation
import app.util2.ViewModelState

class DiscoverFragment : Fragment(), Injectable {
    lateinit var binding: BrowseScreenBinding
    lateinit var searchAdapter: SearchAdapter
    lateinit var discoverStyleAdapter: DiscoverStyleAdapter
    /** The same adapter under the name the cast-list observer (ResultObserver kind 1) reads. */
    @JvmField var styleAdapter: DiscoverStyleAdapter? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var searchViewModel: SearchViewModel
    lateinit var genresViewModel: GenresViewModel
    /**
     * Nullable: SearchTextWatcher clears it and resets the empty state only when it is non-null.
     */
    var searchResults: MutableList<MediaTitle>? = null
    lateinit var suggestionAdapter: AdapterSuggestionSearch
    /**
     * The suggestions' state, which onCreateView binds and dereferences.
     */
    var viewStateHolder: ViewModelState? = ViewModelState()

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var movieRepository: ItemManager

    /**
     * clear() disposes the held subscriptions but keeps the container usable, so a recreated view
     * can add its new search subscription. dispose() would make later add() calls dispose
     * immediately.
     */
    val disposables = CompositeDisposable()

    @Inject
    lateinit var animator: ItemsPresenter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The theme is set on the host activity each time this view is created.
        requireActivity().setTheme(R.style.AppTheme_Translucent_Dark)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false, null) as BrowseScreenBinding
        binding.searchBar.setBackgroundColor(requireContext().getColor(R.color.searchbar))
        binding.setViewState(viewStateHolder)
        searchViewModel = ViewModelProvider(this, viewModelFactory)[SearchViewModel::class.java]
        genresViewModel = ViewModelProvider(this, viewModelFactory)[GenresViewModel::class.java]
        searchAdapter = SearchAdapter()
        discoverStyleAdapter = DiscoverStyleAdapter(movieRepository, animator)
        styleAdapter = discoverStyleAdapter


        if (appSettings.getSettings().getDiscoverMode() == 1){
            genresViewModel.fetchGenres()
            // Observing with viewLifecycleOwner removes GenresObserver when the view is destroyed,
            // so a recreated view does not stack observers.
            genresViewModel.genres
                .observe(viewLifecycleOwner, GenresObserver(this, 1))
            binding.resultsList.visibility = View.GONE
            binding.searchContainer.visibility = View.GONE
            binding.genresList.visibility = View.VISIBLE
        }else{
            binding.genresList.visibility = View.GONE
            binding.resultsList.visibility = View.VISIBLE
            binding.searchContainer.visibility = View.VISIBLE
        }
        AppUtils.setupToolbar(requireActivity() as ActivityRef, binding.toolbar,null)
        AppUtils.setupWindow(activity)

        binding.searchList.adapter = searchAdapter
        binding.searchList.layoutManager = LinearLayoutManager(requireActivity())
        // One column with 0 dp spacing, applied to the single-column linear list.
        binding.searchList.addItemDecoration(GridSpacingItemDecoration(1,AppUtils.dpToPx(requireActivity(),0)))
        binding.searchList.setHasFixedSize(true)
        binding.searchList.setItemViewCacheSize(8)


        binding.suggestionsList.layoutManager = LinearLayoutManager(requireActivity())
        binding.suggestionsList.setHasFixedSize(true)
        suggestionAdapter = AdapterSuggestionSearch(requireActivity())
        binding.suggestionsList.adapter = suggestionAdapter


        // The suggestions flag is true only when the adapter already holds items at creation.
        viewStateHolder!!.suggestionsVisible.set(suggestionAdapter.items.size > 0)
        suggestionAdapter.clickListener = SuggestionClickListener(this, 0)


        // The results observer is set before the text stream exists, so results from the first
        // query have a receiver.
        setupResultsList()
        setupSearchInput()


        binding.scrollView.setOnScrollChangeListener(SearchScrollListener(this, 0))
        setHasOptionsMenu(true)


        // Only a setting of 1 runs showSuggestions, and any other value keeps the panel hidden.
        if (appSettings.getSettings().getSuggestionsEnabled() == 1){
            showSuggestions()
        }else{
            binding.suggestionsPanel.visibility = View.GONE
        }

        // These start hidden whatever path ran above, and typing or results make them visible
        // later.
        binding.progressBar.visibility = View.GONE
        binding.searchList.visibility = View.GONE
        binding.resultsLayout.visibility = View.GONE
        binding.clearButton.visibility = View.GONE


        // Genres are laid out in a four-column grid using the style adapter.
        binding.genresList.layoutManager  = GridLayoutManager(requireActivity(),4)
        binding.genresList.addItemDecoration(GridSpacingItemDecoration(1,AppUtils.dpToPx(requireActivity(),0)))
        binding.genresList.itemAnimator = DefaultItemAnimator()
        binding.genresList.adapter = discoverStyleAdapter
        // Results are requested once at creation, and the search button requests them again.
        searchViewModel.loadResults()


        binding.clearButton.setOnClickListener {
            // Clearing the text fires SearchTextWatcher with an empty string, which resets results
            // and hides suggestions.
            binding.searchInput.text.clear()
        }


        // Tapping the box toggles the panel: it hides when visible and otherwise rebuilds and
        // expands through showSuggestions.
        binding.searchInput.setOnClickListener {
            if (binding.suggestionsPanel.visibility == View.VISIBLE){
                binding.suggestionsPanel.visibility = View.GONE
            }else{
                showSuggestions()
            }
        }
        binding.searchButton.setOnClickListener {
            searchViewModel.loadResults()
        }

        if (appSettings.getSettings().getDiscoverMode() == 0){
            binding.genresHeader.visibility = View.GONE
        }else{
            binding.genresHeader.visibility = View.VISIBLE
        }

        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every item from the host's options menu while this fragment is shown.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        // Offline resumes skip the call, and online ones return early once the observer exists.
        if (AppUtils.isConnected(requireActivity())){
            setupResultsList()
        }
    }

    override fun onDestroyView() {
        // Clearing before super disposes the debounced search subscription together with the view
        // it updates.
        disposables.clear()
        super.onDestroyView()
    }

    fun setupResultsList() {
        // Already set up for this view (onCreateView, then each onResume): a new observer would put the suggested titles back over the query's results.
        if (searchViewModel.results.hasObservers()) return
        binding.resultsList.adapter = searchAdapter
        binding.resultsList.layoutManager = LinearLayoutManager(requireActivity())
        binding.resultsList.addItemDecoration(GridSpacingItemDecoration(1,AppUtils.dpToPx(requireActivity(),0)))
        binding.resultsList.setHasFixedSize(true)
        binding.resultsList.setItemViewCacheSize(8)


        // The observer is tied to viewLifecycleOwner, so it is removed with the view and
        // hasObservers turns false for the next view.
        searchViewModel.results.observe(viewLifecycleOwner, SearchResultsObserver(this, 0))
    }

    @SuppressLint("SetTextI18n")
    fun setupSearchInput() {
        binding.resultsLayout.visibility = View.GONE
        val publishSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<String>()
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this, publishSubject))
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Keystrokes closer than 300 ms apart collapse. Typing "a", "ab", "abc" quickly emits only
        // "abc", 300 ms after the last key, on the computation scheduler.
        val timed = publishSubject.debounce(300, unit, scheduler)
        val filtered = timed.filter(TextFilter())
        // A query equal to the previous one passed through is dropped, so retyping "abc" right
        // after "abc" starts no new request.
        val distinct = filtered.distinctUntilChanged()
        val switchFunction = SearchQueryFunction(this)
        val bufferSize = Observable.bufferSize()
        // switchMap disposes the previous query's inner stream when a new query arrives, so only
        // the latest query's results reach the consumer. bufferSize is the prefetch.
        val source: Observable<*> = distinct.switchMap(switchFunction, bufferSize)
        // Values and errors are handled on the main thread. Under Rx rules an error ends this
        // subscription, and later text reaches the subject with no subscriber.
        val observer = source.observeOn(AndroidSchedulers.mainThread()).subscribe(SearchResultConsumer(this), SearchErrorConsumer(this))
        disposables.add(observer)
    }

    fun showSuggestions() {
        if (suggestionAdapter.items.size == 0) binding.suggestionsPanel.visibility = View.GONE
        // The panel shows a reversed copy of the stored suggestions, so [a, b, c] is shown as c,
        // b, a.
        val reversedList = ArrayList(suggestionAdapter.getSuggestions())
        reversedList.reverse()
        suggestionAdapter.items = reversedList
        suggestionAdapter.notifyDataSetChanged()
        // No stored query to offer: the panel stays hidden.
        if (reversedList.isEmpty()) {
            binding.suggestionsPanel.visibility = View.GONE
            return
        }
        val view = binding.suggestionsPanel
        // Measuring the panel gives its natural height, which becomes the expand animation's
        // target.
        view.measure(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        val actualHeight = view.measuredHeight
        val params = view.layoutParams
        // The height is zeroed before the panel is made visible, so the animation grows it from
        // collapsed.
        params.height = 0
        view.visibility = View.VISIBLE
        val expandAnim = HeightAnimation(view, actualHeight)
        // The duration equals the height in dp, as milliseconds: for example, 480 px at density
        // 3.0 gives 160 ms.
        expandAnim.duration = (actualHeight / view.context.resources.displayMetrics.density).toInt().toLong()
        view.startAnimation(expandAnim)
        view.startAnimation(expandAnim)
    }

    fun hideSuggestions() {
        // The keyboard is hidden only if some view holds focus, and otherwise it is left as it is.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focusedView = requireActivity().currentFocus
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
        if (binding.suggestionsPanel.visibility == View.VISIBLE) {
            binding.suggestionsPanel.visibility = View.GONE
        }
    }

    /** A tapped suggestion is already in the search box, whose text change runs the search: the suggestions close. */
    fun startSearch() {
        hideSuggestions()
    }

    /** The results area shows again for the new query (its list fills when the results arrive). */
    fun refreshResults() {
        binding.emptyState.visibility = View.GONE
        binding.resultsLayout.visibility = View.VISIBLE
    }
}
