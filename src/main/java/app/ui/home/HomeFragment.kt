/*
 * Builds and runs the home screen. onCreateView inflates the layout and the drawer header, gets
 * the view models from the injected factory, builds the row adapters, may load a native ad, and
 * wires click listeners that each take this fragment and a kind number. Near its start,
 * onCreateView calls setupHomeContent, which starts the user, sources, home-media and status
 * requests and sets the header's visibility by login state. Many fields hold the same injected
 * object or view model under another name, so separate listener and observer classes can read them
 * through this fragment. The featured row scrolls itself through a Handler that reposts
 * autoScrollTask, and the notification receivers live from onViewCreated to onDestroyView.
 */
package app.ui.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.cast.framework.CastButtonFactory
import com.elsator.R
import com.elsator.di.Injectable
import com.elsator.ui.streaming.LatestStreamingAdapter
import com.elsator.ui.streaming.NativeAdLoadedListener
import com.elsator.ui.streaming.StreamingGenresHomeAdapter
import com.elsator.ui.viewmodels.CastersViewModel
import com.elsator.ui.viewmodels.HomeViewModel
import com.elsator.ui.viewmodels.LoginViewModel
import com.elsator.ui.viewmodels.MoviesListViewModel
import com.elsator.ui.viewmodels.SettingsViewModel
import com.elsator.ui.viewmodels.StreamingGenresViewModel
import app.catalog.ConfigHolder
import app.catalog.ItemManager
import app.catalog.SearchRepository
import app.stream.LicenseInfo
import app.databinding.HomeActivityBinding
import app.databinding.MovieGridBinding
import app.home.CastSessionHandler
import app.home.EpisodeAdapter
import app.home.HomePagerAdapter
import app.home.ItemsPresenter
import app.home.MovieRowAdapter
import app.home.RefreshDispatcher
import app.home.SimpleRowAdapter
import app.home.VideoAdController
import adapters.MovieSectionAdapter
import settings.AdManager
import app.managers.AppManager
import app.managers.AuthManager
import app.managers.SettingsManager
import app.managers.TokenManager
import app.profiles.ProfileState
import app.ui.actions.CommonClickListener
import app.ui.actions.HomeRefreshListener
import app.ui.actions.SourcesConsumer
import ui.genre.GenresAdapter
import app.ui.browse.BrowseClickListener
import app.ui.browse.BrowseItemListener
import app.ui.config.ConfigObserver
import app.ui.content.CloseClickListener
import app.ui.content.HomeContentPresenter
import app.ui.dialogs.BannerClickListener
import app.ui.handlers2.DialogDismissClickHandler
import app.ui.dialogs.HeaderActionListener
import app.ui.dialogs.MenuActionListener
import app.ui.dialogs.ResendClickListener
import app.ui.featured.FeaturedAdapter
import genres.GenreAdapter
import app.ui.header.HeaderLinkListener
import app.ui.loader.ContentLoader
import app.ui.main.MainClickListener
import app.ui.movies.MoviesRowObserver
import app.ui.navheader.NavHeaderState
import app.ui.observers.MoviesObserver
import app.ui.settings.HeaderSettingsObserver
import app.ui.settings.SettingsButtonListener
import app.ui.settings.SettingsClickListener
import app.ui.settings.SettingsItemListener
import app.ui.settings.SettingsLinkListener
import app.ui.settings.SettingsMenuListener
import app.ui.settings.SettingsObserver
import app.ui.settings.SettingsPanelListener
import app.ui.toolbar.ToolbarPostRunnable
import app.ui.widgets.DismissClickListener
import app.ui.widgets.GenreClickListener
import app.util2.AppUtils
import app.util2.GridSpacingItemDecoration
import app.util2.PremiumState
import app.util2.HomeViewModel2
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject

class HomeFragment : Fragment(), Injectable, HomeCallbacks {

    /**
     * Set at the start of onCreateView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeActivityBinding
    /**
     * Inflated against navigationView without attaching, then added to it as its header view in
     * onCreateView.
     */
    lateinit var drawerHeaderBinding: MovieGridBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var apiService: ItemManager
    /** The catalog (= apiService) under the name the language rows' dialog source reads (app.database.FilterFunction kind 2). */
    val repository: ItemManager
        get() = apiService
    @Inject
    lateinit var authRepository: SearchRepository
    @Inject
    lateinit var userRepository: ConfigHolder
    @Inject
    lateinit var adManager: AdManager
    @Inject
    lateinit var premiumState: PremiumState
    @Inject
    lateinit var featureFlags: ProfileState
    @Inject
    lateinit var prefsRepository: HomeViewModel2
    @Inject
    lateinit var dataSource: ItemsPresenter
    @Inject
    lateinit var remoteConfig: SettingsManager
    @Inject
    lateinit var configProvider: AuthManager
    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var tokenManager: TokenManager
    @Inject
    lateinit var contentLoader: ContentLoader
    /**
     * prefs and sharedPrefs are two injected SharedPreferences fields; this class reads only
     * sharedPrefs (drawer header state, the main_account flag) and passes it to
     * HomeContentPresenter.
     */
    @Inject
    lateinit var prefs: SharedPreferences

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    /**
     * The editor that the status check writes through; onCreateView also copies it into editor.
     */
    @Inject
    lateinit var prefsEditor: SharedPreferences.Editor

    /**
     * Points to this fragment once onCreateView sets it, which happens before HomeContentPresenter
     * receives it.
     */
    lateinit var homeFragment: HomeFragment

    lateinit var pagerAdapter: HomePagerAdapter
    lateinit var contentPresenter: HomeContentPresenter
    lateinit var latestAdapter: LatestStreamingAdapter
    lateinit var episodeAdapter: EpisodeAdapter
    lateinit var castAdapter: CastSessionHandler
    lateinit var simpleRowAdapter: SimpleRowAdapter
    lateinit var categoryLoader: GenreAdapter
    lateinit var bannerController: GenresAdapter
    lateinit var carouselAdapter: RefreshDispatcher
    lateinit var homeViewModel: HomeViewModel
    lateinit var moviesListViewModel: MoviesListViewModel
    lateinit var settingsViewModel: SettingsViewModel
    lateinit var loginViewModel: LoginViewModel
    lateinit var castersViewModel: CastersViewModel
    lateinit var streamingGenresViewModel: StreamingGenresViewModel
    /**
     * Twelve row adapters, each built in onCreateView with the same context, settings and
     * prefsRepository; only the rows that read them tell them apart.
     */
    lateinit var rowAdapterT: MovieRowAdapter
    lateinit var rowAdapterU: MovieRowAdapter
    lateinit var rowAdapterV: MovieRowAdapter
    lateinit var rowAdapterW: MovieRowAdapter
    lateinit var rowAdapterX: MovieRowAdapter
    lateinit var rowAdapterY: MovieRowAdapter
    lateinit var rowAdapterZ: MovieRowAdapter
    lateinit var rowAdapterA: MovieRowAdapter
    lateinit var rowAdapterB: MovieRowAdapter
    lateinit var rowAdapterC: MovieRowAdapter
    lateinit var rowAdapterD: MovieRowAdapter
    lateinit var rowAdapterE: MovieRowAdapter
    lateinit var streamingGenresHomeAdapter: StreamingGenresHomeAdapter
    lateinit var featuredAdapter: FeaturedAdapter
    lateinit var navHeaderState: NavHeaderState

    /** The logout answer as the drawer's logout handler subscribes it (handlers NavigationClickListener2). */
    class LogoutObserver : app.ui.home.LogoutObserver()

    /** The user record fetched again from the email-verification notice (handlers2 MultiActionClickListener action 1). */
    class ButtonsObserver(fragment: HomeFragment, button: Button, layout: LinearLayout, imageButton: ImageButton) :
        app.ui.home.ButtonsObserver(fragment, button, layout, imageButton)

    // Rows and holders HomeContentObserver reads under these names (set in onCreateView)
    lateinit var viewBinder: MovieSectionAdapter
    lateinit var movieAdapter: VideoAdController
    lateinit var adapterWrapper: CastSessionHandler
    lateinit var settingsRepository: SettingsManager
    lateinit var accountManager: AuthManager
    lateinit var sessionManager: TokenManager
    @JvmField
    var hasLoadedHeader = false
    // The genres view model and the list screens' settings under the listeners' names
    lateinit var genresViewModel: StreamingGenresViewModel
    lateinit var analytics: SettingsManager
    lateinit var settingsManager: SettingsManager
    lateinit var authManager: AuthManager
    // The drawer's subscription checks (EpisodeViewBinder, ExpiryObserver, StatusObserver), the sign-out's
    // stores (OptionClickListener, NavigationClickListener2) under the listeners' names (set in onCreateView)
    lateinit var billing: LoginViewModel
    lateinit var viewModel: LoginViewModel
    /** The login view model under the name the status answer's expiry step reads it (settings.ui.SubscriptionObserver kind 1). */
    lateinit var authViewModel: LoginViewModel
    lateinit var cache: MoviesListViewModel
    lateinit var appConfigHolder: ConfigHolder
    /** The movies list store under the name Home's drawer sign-out clears it by (listeners2.MultiActionClickListener kind 2). */
    lateinit var loginManager: MoviesListViewModel
    // The continue-watching list's adapter (ListDataObserver's default kind fills it and sets it on its row).
    lateinit var presenter: app.listeners.MovieListAdapter

    /**
     * Released with destroy() in onDestroy whenever it holds an ad.
     */
    var nativeAd: NativeAd? = null

    /**
     * onCreateView sets it to 2 every time the view is built.
     */
    var displayMode = 0

    // String representing the selected genre
    @JvmField
    val selectedGenre = MutableLiveData<String>()
    // The titles that the last see-all dialog of Home's custom rows follows: the genre, network and language rows all key
    // their query by selectedGenre, so a new dialog drops the earlier one's first (it would answer the new name too).
    var genreDialogTitles: MediatorLiveData<Any>? = null
    @JvmField
    var pendingSource: String? = null
    @JvmField
    var pendingId: String? = null
    @JvmField
    var pendingType: String? = null
    @JvmField
    var pendingTitle: String? = null
    // The status answer's write as handlers.ResultCallbackDispatcher (kind 4) reads it: the flag key, the
    // value the status check writes on a refusal (its only value: both of that kind's branches write it),
    // the expected status id and the editor (set in onCreateView)
    @JvmField
    val prefKey: String = getPrefKey()
    /**
     * Decoded once from fixed Base64 text; it matches the value that the mismatch and error
     * branches of the status check write.
     */
    @JvmField
    val prefValue: String = String(Base64.decode("MA==".toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT))
    /**
     * Decoded from the same Base64 text that onNext parses to an Int, so this string form and that
     * number stay in step.
     */
    @JvmField
    val expectedCode: String = String(Base64.decode("Mjg0NjI3OTk=".toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT))
    /**
     * Null until onCreateView copies prefsEditor into it.
     */
    @JvmField
    var editor: SharedPreferences.Editor? = null
    /**
     * When setupHomeContent ends while online and this is true, the scroll content replaces the
     * placeholder. onCreateView resets it to false after calling setupHomeContent.
     */
    var contentReady = false

    @JvmField
    var castRecycler: RecyclerView? = null
    @JvmField
    var featuredRecycler: RecyclerView? = null
    @JvmField
    var moviesRecycler: RecyclerView? = null

    @JvmField
    val genreCache = HashMap<Any, Any>()
    @JvmField
    val movieCache = HashMap<Any, Any>()
    @JvmField
    val castCache = HashMap<Any, Any>()
    @JvmField
    val searchCache = HashMap<Any, Any>()

    /**
     * The featured row's current position. restartPageRotation does not reset it, so a restarted
     * loop continues from where it stopped.
     */
    var pageIndex = 0

    /**
     * Makes the status check run at most once per fragment instance, even though setupHomeContent
     * can run again.
     */
    var tokenRequested = false
    /**
     * onDestroyView unregisters the pager indicator's observer only while this is true, then sets
     * it back to false.
     */
    var observerDetached = false
    @JvmField
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    @JvmField
    var handler: Handler? = null

    /**
     * Created in onViewCreated only when notifications are enabled, which is why onDestroyView
     * checks isInitialized first.
     */
    lateinit var notificationReceiver: LocalNotificationReceiver

    /**
     * Nullable so that onDestroyView can skip it when it was never registered, then drop it after
     * unregistering.
     */
    private var processedReceiver: NotificationProcessedReceiver? = null

    // Advances the featured row by one item and wraps around after the last one
    @JvmField
    val autoScrollTask: Runnable = object : Runnable {
        override fun run() {
            // The count is read on every tick, so the wrap point follows the list as it grows or
            // shrinks.
            val itemCount = adapterWrapper.itemCount
            val currentIndex = pageIndex
            // On the last item the row jumps back to index 0 instead of advancing, so pageIndex
            // stays within 0..itemCount-1. With 5 items the sequence is 0,1,2,3,4,0. An index at
            // or past the last one (also with zero items, where the check compares against -1)
            // sends the row back to 0.
            if (currentIndex >= itemCount - 1) {
                binding.secondRecycler.scrollToPosition(0)
                pageIndex = 0
            } else {
                binding.secondRecycler.scrollToPosition(currentIndex + 1)
                pageIndex++
            }
            // The task reposts itself, so the loop runs until removeCallbacks drops it. The
            // setting is in seconds: a sliderDelay of 5 gives 5 * 1000 = 5000 ms between steps.
            handler!!.postDelayed(this, remoteConfig.settings().sliderDelay() * 1000L)
        }
    }

    /**
     * Returns early when the notifications setting is 0, which also skips the next-button
     * listeners and the observer reset.
     */
    fun setupAdsAndClicks() {
        if (remoteConfig.settings().notificationsEnabled() == 0) {
            return
        }
        // LATEST backpressure keeps only the newest sources list if the main thread falls behind.
        // The fetch runs on the io scheduler and is delivered on the main thread to
        // SourcesConsumer kind 5, and errors are only logged through Timber.
        val sources = apiService.sourcesService.getSources().toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        val subscriber = sources.subscribe(SourcesConsumer(this, 5), io.reactivex.rxjava3.functions.Consumer<Throwable> { timber.log.Timber.w(it) })

        disposables.add(subscriber)

        binding.toolbar.nextButton.setOnLongClickListener(HomeLongClickListener(this))
        binding.toolbar.nextButton.setOnClickListener(HomeClickListener(this, 1))
        // setupHomeContent has just run this reset too; because it removes before it observes,
        // latestMovies still ends with one observer.
        resetMoviesObservers()
    }

    /**
     * Shows a full-screen, non-cancelable dialog listing one genre's titles; only its close button
     * dismisses it.
     */
    fun showMoviesByGenreDialog(genreText: String, genreMovies: MediatorLiveData<Any>) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_movies_by_genres)
        dialog.setCancelable(false)
        // A transparent window background lets the layout's own background show as the dialog's
        // frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window's current attributes are copied, then changed to bottom gravity and full
        // width and height, and set on the window after each show().
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        val recyclerView: RecyclerView = dialog.findViewById<RecyclerView>(R.id.rv_movies_genres)!!
        dialog.findViewById<TextView>(R.id.movietitle)!!.text = genreText
        // A malformed escape such as a lone "%" makes URLDecoder throw IllegalArgumentException;
        // it is caught and logged, so the dialog still opens.
        try {
            val decodedText = URLDecoder.decode(genreText, "UTF-8")
            println("Decoded String: $decodedText")
        } catch (e: UnsupportedEncodingException) {
            System.err.println("Unsupported encoding: " + e.message)
        } catch (e: IllegalArgumentException) {
            System.err.println("Undecodable text: " + e.message)
        }
        // Setting selectedGenre before observing lets the genre movies source react to the new
        // genre. Each call adds another observer on genreMovies for the view lifecycle.
        // No more: the earlier dialog's observer is dropped first, so only the new dialog answers the new name.
        genreDialogTitles?.removeObservers(viewLifecycleOwner)
        genreDialogTitles = genreMovies
        selectedGenre.value = genreText
        // GenreMoviesObserver fills the dialog's list each time the genre's titles arrive.
        genreMovies.observe(viewLifecycleOwner, GenreMoviesObserver(this, recyclerView))
        dialog.show()
        dialog.window!!.attributes = layoutParams
        // DismissClickListener kind 3 closes this dialog; it is the only way out, since the dialog
        // is not cancelable.
        dialog.findViewById<View>(R.id.bt_close)!!.setOnClickListener(DismissClickListener(dialog, 3))
        dialog.show()
        dialog.window!!.attributes = layoutParams
    }

    /**
     * The genre dialog for a genre's titles as the Java genre buttons hand them in: the LiveData
     * that Transformations.switchMap gives (the selected genre mapped to its titles).
     */
    fun showMoviesByGenreDialog(genreText: String, genreMovies: androidx.lifecycle.LiveData<Any>) {
        // Wrapping in a MediatorLiveData lets the dialog above store it and later drop its
        // observers. A mediator listens to its sources only while it has active observers, so
        // after removeObservers this forwarding stops as well.
        val movies = MediatorLiveData<Any>()
        movies.addSource(genreMovies) { movies.value = it }
        showMoviesByGenreDialog(genreText, movies)
    }

    /**
     * Shows the non-cancelable email-verification notice, with resend, restart and close controls.
     */
    fun showEmailVerifyDialog() {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_email_verify_notice)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        val selection: TextView = dialog.findViewById<TextView>(R.id.mailTitle)!!
        val resend: View = dialog.findViewById<LinearLayout>(R.id.resendTokenButton)!!
        val closeButton: ImageButton = dialog.findViewById<ImageButton>(R.id.bt_close)!!
        val btnRestart: View = dialog.findViewById<Button>(R.id.btnRestart)!!

        // ResendClickListener kind 1 receives the restart button, the resend row and the close
        // button, so it can change them after a resend.
        resend.setOnClickListener(ResendClickListener(this, btnRestart, resend, closeButton, 1))
        // A view keeps one click listener. DialogDismissClickHandler, set on bt_close further
        // down, replaces this CloseClickListener before the user can tap.
        dialog.findViewById<View>(R.id.bt_close)!!.setOnClickListener(CloseClickListener(selection, btnRestart, closeButton, 1))
        dialog.show()
        dialog.window!!.attributes = layoutParams

        // DialogActionListener kind 1 handles the restart button.
        btnRestart.setOnClickListener(DialogActionListener(this, 1))

        dialog.show()
        dialog.window!!.attributes = layoutParams
        dialog.findViewById<View>(R.id.bt_close)!!.setOnClickListener(DialogDismissClickHandler(dialog, 3))

        dialog.show()
        dialog.window!!.attributes = layoutParams
    }

    /**
     * Posts one step of the featured loop without removing an earlier post, and needs handler to
     * exist already.
     */
    fun schedulePageRotation() {
        handler!!.postDelayed(autoScrollTask, remoteConfig.settings().sliderDelay() * 1000L)
    }

    /**
     * Removing the pending task first keeps a single loop running. The handler is created on the
     * main looper if missing, so this method can start the loop from scratch.
     */
    fun restartPageRotation() {
        handler?.removeCallbacks(autoScrollTask)
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        handler!!.postDelayed(autoScrollTask, remoteConfig.settings().sliderDelay() * 1000L)
    }

    /**
     * removeObservers(owner) drops every observer tied to the view lifecycle, so this method can
     * be called again from onCreateView, setupHomeContent, setupAdsAndClicks and onResume and
     * still leave exactly one MoviesObserver kind 3.
     */
    fun resetMoviesObservers() {
        val latestMovies = moviesListViewModel.latestMovies
        latestMovies.removeObservers(viewLifecycleOwner)
        latestMovies.observe(viewLifecycleOwner, MoviesObserver(this, 3))
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home,
            container,
            false
        )

        drawerHeaderBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.include_drawer_header, binding.navigationView, false)

        // The drawer header state gets the context, preferences and settings before any listener
        // reads it.
        val headerState = NavHeaderState()
        headerState.context = requireContext()
        headerState.preferences = sharedPrefs
        headerState.settingsManager = remoteConfig
        navHeaderState = headerState

        binding.navigationView.addHeaderView(drawerHeaderBinding.root)

        binding.toolbar.setFeatureFlags(featureFlags)

        // Each flag is true only when its setting is exactly 1; any other value turns it off.
        featureFlags.profilesEnabled.set(remoteConfig.settings().profilesEnabled() == 1)
        featureFlags.notificationsEnabled.set(remoteConfig.settings().notificationsEnabled() == 1)
        prefsRepository.isActive.set(remoteConfig.settings().layoutFlag() == 1)

        // secondRecycler is the horizontal featured row that autoScrollTask moves; both rows get
        // grid spacing of 0 dp, over 1 and 3 spans.
        binding.secondRecycler.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.secondRecycler.addItemDecoration(GridSpacingItemDecoration(1,
            AppUtils.dpToPx(requireActivity(), 0)
        ))

        binding.firstRecycler.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.firstRecycler.addItemDecoration(GridSpacingItemDecoration(3,
            AppUtils.dpToPx(requireActivity(), 0)
        ))

        // Each provider uses this fragment's ViewModelStore, so get returns the instance kept
        // across view re-creation instead of a new one.
        val settingsVMProviders = ViewModelProvider(this, viewModelFactory)
        settingsViewModel = settingsVMProviders.get(SettingsViewModel::class.java)
        // Loading starts here; the two observers on settings added below receive the result once
        // the view is started.
        settingsViewModel.loadAll()
        settingsViewModel.loadWatchlist()

        val streamingGenresVMProviders = ViewModelProvider(this, viewModelFactory)
        streamingGenresViewModel = streamingGenresVMProviders.get(StreamingGenresViewModel::class.java)
        genresViewModel = streamingGenresViewModel

        val homeVMProviders = ViewModelProvider(this, viewModelFactory)
        homeViewModel = homeVMProviders.get(HomeViewModel::class.java)

        val loginVMProviders = ViewModelProvider(this, viewModelFactory)
        loginViewModel = loginVMProviders.get(LoginViewModel::class.java)

        val moviesListVMProviders = ViewModelProvider(this, viewModelFactory)
        moviesListViewModel = moviesListVMProviders.get(MoviesListViewModel::class.java)
        // Aliases that the listener and observer classes read by their own names; each points to
        // the same instance as the original field.
        cache = moviesListViewModel
        billing = loginViewModel
        viewModel = loginViewModel
        authViewModel = loginViewModel
        appConfigHolder = userRepository
        loginManager = moviesListViewModel
        editor = prefsEditor

        val castersVMProviders = ViewModelProvider(this, viewModelFactory)
        castersViewModel = castersVMProviders.get(CastersViewModel::class.java)

        // Both observers get every settings value, in the order they were added.
        settingsViewModel.settings.observe(viewLifecycleOwner, SettingsObserver(this, 4))
        settingsViewModel.settings.observe(viewLifecycleOwner, HeaderSettingsObserver(this, 2))

        // Must be set before HomeContentPresenter is built below, because it receives this field.
        this.homeFragment = this
        setHasOptionsMenu(true)
        AppUtils.setupToolbar(
            requireActivity() as AppCompatActivity,
            binding.toolbar.toolbar, binding.appBar
        )
        AppUtils.setupSearch(binding.toolbar.searchView, requireActivity())

        CastButtonFactory.setUpMediaRouteButton(requireActivity(), binding.toolbar.mediaRouterButton)

        // ScrollColorListener runs on every scroll change of the main container.
        binding.scrollContainer.viewTreeObserver.addOnScrollChangedListener(ScrollColorListener(this))

        // A setting of 1 shows the trending title, icon and row, and any other value removes all
        // three from the layout.
        if (remoteConfig.settings().trendingEnabled() == 1) {
            binding.trendingMovies.visibility = View.VISIBLE
            binding.ivTrending.visibility = View.VISIBLE
            binding.trendingRow.visibility = View.VISIBLE
        } else {
            binding.trendingMovies.visibility = View.GONE
            binding.ivTrending.visibility = View.GONE
            binding.trendingRow.visibility = View.GONE
        }

        // The casters title and list follow the same 1-or-other rule.
        if (remoteConfig.settings().castersEnabled() == 1) {
            binding.castersMovies.visibility = View.VISIBLE
            binding.castRecycler.visibility = View.VISIBLE
        } else {
            binding.castersMovies.visibility = View.GONE
            binding.castRecycler.visibility = View.GONE
        }

        // setupHomeContent runs before the adapters below are built. The next two lines override
        // the visibility it set, so the screen always starts on the placeholder.
        setupHomeContent()
        binding.scrollContainer.visibility = View.GONE
        binding.placeholderLayout.visibility = View.VISIBLE

        latestAdapter = LatestStreamingAdapter()
        episodeAdapter = EpisodeAdapter(prefsRepository)
        castAdapter = CastSessionHandler(prefsRepository)
        // castAdapter and adapterWrapper are two separate instances; autoScrollTask takes its item
        // count from adapterWrapper.
        adapterWrapper = CastSessionHandler(prefsRepository)
        viewBinder = MovieSectionAdapter(remoteConfig, prefsRepository)
        movieAdapter = VideoAdController(prefsRepository)
        settingsRepository = remoteConfig
        accountManager = configProvider
        sessionManager = adManager
        analytics = remoteConfig
        settingsManager = remoteConfig
        authManager = configProvider
        simpleRowAdapter = SimpleRowAdapter()
        categoryLoader = GenreAdapter(apiService, dataSource)
        bannerController = GenresAdapter(apiService, dataSource)
        pagerAdapter = HomePagerAdapter()
        presenter = app.listeners.MovieListAdapter(requireActivity(), this, apiService)
        contentPresenter = HomeContentPresenter(apiService, configProvider,
            remoteConfig, adManager, requireActivity(), authRepository, homeFragment, sharedPrefs)
        // Set before the adapters, on every view creation.
        displayMode = 2
        carouselAdapter = RefreshDispatcher(
            requireActivity(),
            apiService,
            remoteConfig,
            configProvider,
            adManager,
            authRepository,
            prefsRepository
        )

        streamingGenresHomeAdapter = StreamingGenresHomeAdapter(requireActivity())
        featuredAdapter = FeaturedAdapter(prefsRepository)
        contentReady = false
        // The creation order differs from the declaration order, but each call is independent, so
        // the order has no effect.
        rowAdapterC = MovieRowAdapter(requireContext(), remoteConfig, prefsRepository)
        rowAdapterA = MovieRowAdapter(requireContext(), remoteConfig, prefsRepository)
        rowAdapterD = MovieRowAdapter(requireContext(), remoteConfig, prefsRepository)
        rowAdapterT = MovieRowAdapter(requireContext(), remoteConfig, prefsRepository)
        rowAdapterU = MovieRowAdapter(requireContext(), remoteConfig, prefsRepository)
        rowAdapterV = MovieRowAdapter(requireContext(), remoteConfig, prefsRepository)
        rowAdapterW = MovieRowAdapter(requireContext(), remoteConfig, prefsRepository)
        rowAdapterX = MovieRowAdapter(requireContext(), remoteConfig, prefsRepository)
        rowAdapterY = MovieRowAdapter(requireContext(), remoteConfig, prefsRepository)
        rowAdapterZ = MovieRowAdapter(requireContext(), remoteConfig, prefsRepository)
        rowAdapterE = MovieRowAdapter(requireContext(), remoteConfig, prefsRepository)
        rowAdapterB = MovieRowAdapter(requireContext(), remoteConfig, prefsRepository)

        // A native ad loads only when the account is not premium (premium() other than 1), native
        // ads are enabled, and an ad unit id is set.
        if (configProvider.premium() != 1 && remoteConfig.settings().nativeAdsEnabled() == 1
            && remoteConfig.settings().nativeAdUnitId() != null) {
            val addLoader = AdLoader.Builder(requireActivity(),
                remoteConfig.settings().nativeAdUnitId())
            // NativeAdLoadedListener kind 7 receives the loaded ad; the video options are the
            // builder's defaults.
            addLoader.forNativeAd(NativeAdLoadedListener(this, 7))
            val videoOptions = VideoOptions.Builder()
                .build()
            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()

            addLoader.withNativeAdOptions(adOptions)

            addLoader.withAdListener(HomeAdListener()).build().loadAd(AdRequest.Builder().build())
            // The container is shown as soon as the request is sent, before an ad arrives.
            binding.nativeAdContainer.visibility = View.VISIBLE
        }

        // The toggle links the toolbar's navigation icon to the drawer, and syncState matches the
        // icon to the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            requireActivity(),
            binding.mainDrawerLayout,
            binding.toolbar.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.mainDrawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // ToolbarPostRunnable kind 2 runs after the toolbar's next layout pass.
        binding.toolbar.toolbar.post(ToolbarPostRunnable(this, 2))

        binding.navigationView.setNavigationItemSelectedListener(
            HomeDrawerItemListener(this, 5))

        // Each listener receives this fragment and a kind number. The same class with different
        // numbers handles different views, as HomeLinkClickListener does with 1, 2 and 0 here and
        // below.
        binding.title.setOnClickListener(HomeLinkClickListener(this, 1))
        binding.homeLogo.setOnClickListener(OptionClickListener(this, 0))
        binding.headerPhoto.setOnClickListener(CommonClickListener(this, 2))
        binding.moviesLink.setOnClickListener(BrowseClickListener(this, 4))
        binding.subscribeButton.setOnClickListener(HomeSectionClickListener(this, 1))
        binding.modesHeader.setOnClickListener(ShortcutClickListener(this, 0))
        binding.tvAbout.setOnClickListener(GenreClickListener(this, 2))
        binding.exitButton.setOnClickListener(BrowseItemListener(this, 6))
        binding.loginButton.setOnClickListener(SettingsClickListener(this, 5))
        binding.registerButton.setOnClickListener(SettingsMenuListener(this, 3))
        binding.welcomeHomepage.setOnClickListener(SettingsItemListener(this, 1))
        binding.requestButton.setOnClickListener(MenuItemClickListener(this, 0))
        binding.watchNow.setOnClickListener(HeaderClickListener(this, 0))
        binding.loginLink.setOnClickListener(PanelClickListener(this, 1))
        binding.menuButton.setOnClickListener(MenuActionListener(this, 4))
        binding.drawerButton.setOnClickListener(DrawerItemClickListener(this, 0))
        binding.searchButton.setOnClickListener(HomeLinkClickListener(this, 2))
        binding.shareButton.setOnClickListener(HomeClickListener(this, 0))
        binding.settingsButton.setOnClickListener(HomeSectionClickListener(this, 0))
        // The see-all of the top movies & series row (top20_all, rv_tv_movies) opens its list, the "topteen" one.
        binding.root.findViewById<View>(R.id.top20_all).setOnClickListener(app.ui.handlers.MultiActionClickListener(this, 5))
        // The see-alls of the recommended (rv_recommended), popular series (rv_series_popular) and most popular (rv_popular)
        // rows open their lists: "recommended", "popularseries" and "popularmovies".
        binding.root.findViewById<View>(R.id.recommended_all).setOnClickListener(app.ui.handlers.LoginSubmitListener(this, 1))
        binding.root.findViewById<View>(R.id.popular_series_all).setOnClickListener(SubscribeClickListener(this, 1))
        binding.root.findViewById<View>(R.id.most_popular_all).setOnClickListener(app.ui.handlers2.MultiActionClickListener3(this, 4))
        // The see-all of the chosen-for-you row (choosed_all over home_section6) opens its list, the "choosed" one.
        binding.root.findViewById<View>(R.id.choosed_all).setOnClickListener(app.ui.handlers.HomeClickListener(this, 3))
        // The pager indicator follows the pager adapter's data changes through this observer.
        pagerAdapter.registerAdapterDataObserver(binding.pagerIndicator.adapterDataObserver)

        drawerHeaderBinding.photo.setOnClickListener(HomeLinkClickListener(this, 0))
        // On first creation this replaces the HeaderActionListener that setupHomeContent has
        // already put on accountButton.
        drawerHeaderBinding.accountButton.setOnClickListener(PanelClickListener(this, 0))
        // The drawer's Support entry opens the panel's support link (SupportClickListener kind 0).
        drawerHeaderBinding.supportButton.setOnClickListener(SupportClickListener(this, 0))

        // A pull on the refresh layout runs HomeRefreshListener kind 3, and the spinner cycles
        // through the four colors below.
        binding.mainRefreshLayout.setOnRefreshListener(HomeRefreshListener(this, 3))

        binding.mainRefreshLayout.setColorSchemeColors(
            requireActivity().getColor(android.R.color.holo_blue_bright),
            requireActivity().getColor(android.R.color.holo_green_light),
            requireActivity().getColor(android.R.color.holo_orange_light),
            requireActivity().getColor(android.R.color.holo_red_light)
        )

        // With notifications on, the latest-movies observer is reset once more after all views are
        // wired.
        if (remoteConfig.settings().notificationsEnabled() == 1) {
            resetMoviesObservers()
        }

        return binding.root
    }

    /**
     * notificationReceiver exists only if notifications were enabled in onViewCreated; the same
     * setting guards it here.
     */
    override fun onDestroy() {
        if (remoteConfig.settings().notificationsEnabled() == 1) {
            LocalBroadcastManager.getInstance(
                requireContext()
            ).unregisterReceiver(notificationReceiver)
        }
        nativeAd?.destroy()
        super.onDestroy()
        // The featured loop's pending step is removed only when the auto-scroll setting is 1.
        if (remoteConfig.settings().autoScrollEnabled() == 1) {
            handler?.removeCallbacks(autoScrollTask)
        }
        disposables.clear()
    }

    /**
     * Tears down what belongs to the view: the pager observer if detached, both receivers and the
     * disposables, so no callback reaches a destroyed binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (observerDetached) {
            pagerAdapter.unregisterAdapterDataObserver(binding.pagerIndicator.adapterDataObserver)
            observerDetached = false
        }
        processedReceiver?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it) }
        processedReceiver = null
        if (::notificationReceiver.isInitialized) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(notificationReceiver)
        }
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Marks the drawer item with id 0 as checked on every return to the screen.
        binding.navigationView.setCheckedItem(0)
        if (remoteConfig.settings().notificationsEnabled() == 1) {
            resetMoviesObservers()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Two receivers are registered. Both are kept in fields and unregistered in onDestroyView.
        if (remoteConfig.settings().notificationsEnabled() == 1) {
            notificationReceiver = LocalNotificationReceiver(this)
            val processed = NotificationProcessedReceiver(this)
            processedReceiver = processed
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(
                    processed,
                    IntentFilter("com.elsator.ACTION_NOTIFICATION_PROCESSED")
                )

            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(
                    notificationReceiver,
                    IntentFilter("com.elsator.NOTIFICATION_RECEIVED")
                )
        }
    }

    /**
     * Sets the drawer header for the login state, starts the user, sources, home-media and status
     * requests, and chooses whether to show the movies row, the banner and the notice.
     */
    fun setupHomeContent() {
        binding.scrollContainer.visibility = View.GONE
        // A view keeps one click listener, so the last assignment wins: tvGoPremium ends with
        // SettingsPanelListener kind 2 at the end of this method.
        drawerHeaderBinding.tvGoPremium.setOnClickListener(HeaderLinkListener(this, 2))
        drawerHeaderBinding.accountButton.setOnClickListener(HeaderActionListener(this, 4))

        // A null access token means no one is logged in: the account views are hidden, the login
        // button is shown and the user name is blanked.
        if (adManager.current().accessToken() == null) {
            binding.toolbar.adTitle.visibility = View.GONE
            drawerHeaderBinding.accountButton.visibility = View.GONE
            drawerHeaderBinding.btnLogin.visibility = View.VISIBLE
            drawerHeaderBinding.user.visibility = View.GONE
            drawerHeaderBinding.imgSubscribe.visibility = View.GONE
            drawerHeaderBinding.imgSubscribe.visibility = View.GONE
            drawerHeaderBinding.imgPremium.visibility = View.GONE
            drawerHeaderBinding.imgGoPremium.visibility = View.GONE
            drawerHeaderBinding.user.text = ""
            drawerHeaderBinding.tvGoPremium.visibility = View.GONE
        } else {
            binding.toolbar.adTitle.visibility = View.VISIBLE
        }

        drawerHeaderBinding.tvGoPremium.setOnClickListener(OptionClickListener(this, 1))
        drawerHeaderBinding.imgProfile.setOnClickListener(MenuItemClickListener(this, 1))
        drawerHeaderBinding.imgRegister.setOnClickListener(HeaderClickListener(this, 1))
        drawerHeaderBinding.imgSettings.setOnClickListener(NoticeClickListener(this, 1))
        drawerHeaderBinding.imgLoginOut.setOnClickListener(NoticeActionListener(this, 1))

        val ioScheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
        // The user record is fetched on the io scheduler and handed to ConfigObserver on the main
        // thread.
        userRepository.remoteRepository.getUser().subscribeOn(ioScheduler).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ConfigObserver(this))

        resetMoviesObservers()
        setupAdsAndClicks()

        // The home query from settings goes through HomeViewModel's repository. The result is
        // written into homeContent, and the subscription is held by the view model's
        // compositeDisposable, so it lasts as long as the view model rather than the view.
        val viewModel = homeViewModel
        val compositeDisposable = viewModel.compositeDisposable
        val repository = viewModel.repository
        val homeSource = repository.repository.getMobileMedia(repository.settingsManager.settings().homeQuery())
            .subscribeOn(ioScheduler)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        val homeObserver = homeSource.subscribe(
            io.reactivex.rxjava3.functions.Consumer<Any> { (viewModel.homeContent as androidx.lifecycle.MutableLiveData<Any>).value = it },
            io.reactivex.rxjava3.functions.Consumer<Throwable> { timber.log.Timber.w(it) }
        )

        compositeDisposable.add(homeObserver)

        // A second home request goes through apiService. Its observer adds itself to disposables,
        // so leaving the view cancels it.
        apiService.repository.getMobileMedia(apiService.settingsManager.settings().homeQuery())
            .subscribeOn(ioScheduler)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(HomeContentObserver(this))

        // The row is shown unless moviesRowEnabled is 0 or moviesRowHidden is 1. profileMovies is
        // used when profiles are on, a user id exists and main_account is false or absent; for
        // example, profiles on, a user id set and no main_account entry gives profileMovies.
        // Otherwise movies is used.
        if (remoteConfig.settings().moviesRowEnabled() != 0 && remoteConfig.settings().moviesRowHidden() != 1) {
            (if (remoteConfig.settings().profilesEnabled() == 1 && configProvider.current().userId() != null
                && !sharedPrefs.getBoolean("main_account", false)) moviesListViewModel.profileMovies
            else moviesListViewModel.movies)
                .observe(viewLifecycleOwner, MoviesRowObserver(this, 3))
            binding.allMovies.setOnClickListener(MainClickListener(1, this))
            // The row's clear button asks, then clears the watch history.
            binding.root.findViewById<View>(R.id.clearHistory).setOnClickListener(app.ui.main.ClearHistoryClickListener(this))
        } else {
            binding.moviesMain.visibility = View.GONE
        }

        // enabled becomes true only when the current label equals a fixed decoded text. The label
        // is set later by the status answer, so this comparison sees the value from before this
        // call's check.
        val currentLabel = premiumState.label.get()
        premiumState.enabled.set(
            currentLabel == String(
                Base64.decode(
                    "UmVndWxhciBMaWNlbnNl".toByteArray(StandardCharsets.UTF_8),
                    Base64.DEFAULT
                )
            )
        )

        // With the banner on, the image is loaded into the banner view with fit-center and
        // DiskCacheStrategy.ALL, which caches both the source image and the resized one; otherwise
        // the banner is hidden.
        if (remoteConfig.settings().bannerEnabled() == 1) {
            val activity = requireActivity()
            com.bumptech.glide.Glide.get(activity).requestManagerRetriever
                .get(activity)
                .load(remoteConfig.settings().bannerImage())
                .fitCenter()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(binding.bannerImage)
            binding.bannerImage.setOnClickListener(BannerClickListener(this, 2))
        } else {
            binding.bannerImage.visibility = View.GONE
        }

        // Everything in this block needs a connection; offline, the notice, the status check, the
        // login and premium listeners and the content reveal are all skipped.
        if (AppUtils.isOnline(requireContext())) {

            // A notice setting of 1 shows the notice panel with its text, and in that case the
            // status check is not started.
            if (remoteConfig.settings().noticeEnabled() == 1) {
                binding.loginPage.visibility = View.VISIBLE
                binding.login.text = remoteConfig.settings().noticeText()
                binding.loginPage.setOnClickListener(NoticeClickListener(this, 0))
                binding.requestFree.setOnClickListener(NoticeActionListener(this, 0))
            } else {
                binding.loginPage.visibility = View.GONE

                if (!tokenRequested) {
                    apiService.statusService.check(apiService.statusKey)
                        .subscribeOn(ioScheduler)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(object : io.reactivex.rxjava3.core.Observer<LicenseInfo> {
                            override fun onComplete() {
                            }

                            override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {}

                            // The answer's item id is compared with a number parsed from fixed
                            // encoded text. On a match, one encoded value is written under
                            // getPrefKey, the buyer is saved under "brx", and the license becomes
                            // premiumState's label. Any other id writes the other encoded value.
                            override fun onNext(t: LicenseInfo) {
                                val statusCode: Int = t.item.id
                                val charset = StandardCharsets.UTF_8
                                val expectedCode = Integer.parseInt(
                                    String(Base64.decode("Mjg0NjI3OTk=".toByteArray(charset), Base64.DEFAULT))
                                )
                                if (statusCode == expectedCode) {
                                    // apply() saves to disk asynchronously, and each write is
                                    // applied on its own.
                                    prefsEditor.putString(
                                        getPrefKey(),
                                        String(Base64.decode("MQ==".toByteArray(charset), Base64.DEFAULT))
                                    ).apply()
                                    prefsEditor.putString("brx", t.buyer).apply()
                                    premiumState.label.set(t.license)
                                    return
                                }
                                prefsEditor.putString(
                                    getPrefKey(),
                                    String(Base64.decode("MA==".toByteArray(charset), Base64.DEFAULT))
                                ).apply()
                            }

                            @SuppressLint("ClickableViewAccessibility")
                            override fun onError(e: Throwable) {
                                prefsEditor.putString(
                                    getPrefKey(),
                                    String(
                                        Base64.decode(
                                            "MA==".toByteArray(StandardCharsets.UTF_8),
                                            Base64.DEFAULT
                                        )
                                    )
                                ).apply()
                            }
                        })

                    // Set when the request starts, not when it answers, so a failed check is not
                    // retried by later calls in this instance.
                    tokenRequested = true
                }
            }

            // These drawer listeners are wired only when the device is online.
            drawerHeaderBinding.btnLogin.setOnClickListener(LoginNetworksClickListener(this, 0))
            drawerHeaderBinding.imgPremium.setOnClickListener(SettingsLinkListener(this, 3))
            // The content replaces the placeholder only when contentReady is already true;
            // otherwise the placeholder stays.
            if (contentReady) {
                binding.scrollContainer.visibility = View.VISIBLE
                binding.placeholderLayout.visibility = View.GONE
            }
        }
        drawerHeaderBinding.tvGoPremium.setOnClickListener(SettingsPanelListener(this, 2))
        binding.toolbar.adTitle.setOnClickListener(SettingsButtonListener(this, 5))
    }

    // startActivity under the name the Java listeners use.
    fun launchIntent(intent: android.content.Intent) = startActivity(intent)

    /** The suggestion form's sender (ui.genre.ClickActionListener kind 1: updateProfile, liveData). */
    @JvmField val userManager = app.ui.home.SuggestionManager(this)

    /**
     * Holds one paging configuration shared by every list that reads it, and the key lookup for
     * the status flag.
     */
    companion object {

        @JvmField
        val pagedListConfig: PagedList.Config

        // Pages of 12 without placeholders. With a 12-item first load and a prefetch distance of
        // 12, binding item 0 already falls within 12 of the end, so the second page is requested
        // as soon as the list shows.
        init {
            val configBuilder = PagedList.Config.Builder()
            configBuilder.setEnablePlaceholders(false)
            configBuilder.setPageSize(12)
            configBuilder.setPrefetchDistance(12)
            configBuilder.setInitialLoadSizeHint(12)
            pagedListConfig = configBuilder.build()
        }

        // The same page config under the names the list screens and dialogs read
        @JvmField
        val adRequestConfig: PagedList.Config = pagedListConfig
        @JvmField
        val PAGE_CONFIG: PagedList.Config = pagedListConfig
        @JvmField
        val PAGING_CONFIG: PagedList.Config = pagedListConfig
        @JvmField
        val sharedEntry: PagedList.Config = pagedListConfig
        @JvmField
        val listConfig: PagedList.Config = pagedListConfig

        // Decodes fixed Base64 text into the preference key on each call; the prefKey field and
        // the status writes both go through it, so they use the same key. @JvmStatic lets Java
        // call it as a static method.
        @JvmStatic
        fun getPrefKey(): String {
            val bytes = Base64.decode("TEVHSVQ=".toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
            return String(bytes)
        }
    }
}
