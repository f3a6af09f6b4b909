/*
 * Shows one streaming item's details screen and starts its playback. onCreate first reads the item
 * from the "movie" extra or the deep-link URI. It asks StreamingDetailViewModel to load it and
 * hands each result to ObserverDispatcher while only the progress bar is visible. startPlayback
 * gates playback on the streaming mode, the item's vip flag and the user's premium flag, then
 * calls playWithOptions. playWithOptions sends the link to the embed screen, a connected Cast
 * receiver, an external-player chooser or the in-app player. A session listener, added in onResume
 * and removed in onPause, keeps castSession current and refreshes the menu. A rewarded ad loaded
 * in onCreate can unlock playback from the subscribe dialog.
 */
package com.elsator.ui.streaming

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import castqueue.CastQueueManager
import app.catalog.ConfigHolder
import app.catalog.ItemManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.images.WebImage
import com.elsator.R
import com.elsator.ui.player.activities.EasyPlexMainPlayer
import com.elsator.ui.player.activities.EmbedActivity
import com.elsator.ui.player.cast.queue.ui.QueueListViewActivity
import com.elsator.ui.player.cast.settings.CastPreference
import com.elsator.ui.settings.SettingsActivity
import com.elsator.ui.viewmodels.LoginViewModel
import com.elsator.ui.viewmodels.StreamingDetailViewModel
import app.databinding.MovieDetailBaseBinding
import rx.observable.AppInjection
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import windows.WindowUtils
import app.download.DownloadsAdapter
import app.dralavan.listeners.MovieIntentReader
import javax.inject.Inject
import app.ui.listeners.ObserverDispatcher
import timber.log.Timber
import media.MediaPreview
import media.MediaTitle
import menu.ActionMenu
import api.model.FavoriteState
import api.model.MediaLinkFactory
import io.reactivex.rxjava3.core.Observer
import settings.AdManager
import app.prefs.AppSettings
import app.prefs.AppSettings2
import app.stream2.MediaSource
import ui.ActivityRef
import app.util2.AppConstants
import app.util2.AppUtils
import app.util2.DialogUtils
import security.PrefsCheck
import androidx.databinding.DataBindingUtil

class StreamingetailsActivity : ActivityRef() {

    @JvmField var ready = false
    @JvmField var detailsModel: MediaPreview? = null
    @JvmField var binding : MovieDetailBaseBinding? = null
    /**
     * castToRemote sends this as the Cast subtitle, and sends an empty string while it is null.
     */
    private  var subtitle : String? = null
    @JvmField var relatedAdapter: RelatedstreamingAdapter? = null
    /**
     * The same factory builds both StreamingDetailViewModel and LoginViewModel in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var streamingViewModel: StreamingDetailViewModel
    @Inject
    lateinit var preferences: SharedPreferences
    private var rewardPending = false
    @Inject
    lateinit var appSettings: AppSettings2

    @Inject
    lateinit var navigator: ConfigHolder

    @Inject
    lateinit var linkResolver: ItemManager

    lateinit var loginViewModel: LoginViewModel

    /**
     * AdCountDownTimer.onFinish cancels this timer and sets it back to null.
     */
    @JvmField var adTimer: CountDownTimer? = null
    /**
     * Makes AdCountDownTimer set up and load the ad web page only on its first tick. onFinish
     * resets it so the next countdown loads the page again.
     */
    private var adWebViewLoaded = false
    @Inject
    lateinit var consentStatus: AppSettings
    @JvmField var lastUrl: String? = null
    @JvmField var lastTitle: String? = null


    @Inject
     lateinit var adController: AdManager

    /**
     * Stays null until a load succeeds and after a load fails. The subscribe dialog's ad button
     * reads it to decide between showing the ad and showing a toast.
     */
    @JvmField var rewardedAd: RewardedAd? = null

    /**
     * Loading is asynchronous, so rewardedAd stays null until onAdLoaded runs. While an ad is
     * already held, no new request is made, which keeps one ad at most per screen.
     */
    fun loadRewardedAd() {
        if (rewardedAd == null) {
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(this, appSettings.loadConfig().rewardedAdUnitId(),
                adRequest, object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        rewardedAd = null
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        rewardedAd = ad
                    }
                })
        }
    }

    /**
     * Filled from the intent extras in onCreate. It can be null when the screen is opened through
     * a URI, and onCreate dereferences it only when there is no URI.
     */
    @JvmField var movie : MediaTitle? = null

    /**
     * Assigned in onCreate. dispatchKeyEvent, onPause and onResume all use it, so they rely on
     * onCreate having run first.
     */
    private lateinit var castContext: CastContext
    /**
     * One instance is kept so that onPause removes the same listener object that onResume added.
     */
    private val sessionListener = MySessionManagerListener()
    /**
     * Cleared in onDestroy. The disposables field points at this same object, so additions made
     * through that name are cleared too.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Null means no known session. The session listener and onResume update it, and the play paths
     * and menu visibility test it with isConnected.
     */
    @JvmField var castSession: CastSession? = null
    /**
     * Set in onCreateOptionsMenu. The cast intro is shown only while this item exists and is
     * visible.
     */
    private var castMenuItem: MenuItem? = null
    private var queueMenuItem: MenuItem? = null
    /**
     * Holds the intro overlay while it is shown. The overlay's dismissed listener sets it back to
     * null.
     */
    @JvmField var introOverlay: IntroductoryOverlay? = null

    private lateinit var castStateListener: CastStateListener

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that appSettings and the other injected fields
        // can be read by the very next lines.
        AppInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The language is applied before the layout is inflated on the next line.
        AppUtils.setLanguage(appSettings.loadConfig().appLanguage(),this)
        // Every later binding!! relies on this assignment. onDestroy sets binding back to null.
        binding= DataBindingUtil.setContentView(this, R.layout.item_stream_detail)
        AppUtils.setupToolbar(this, binding!!.toolbar.toolbarCast, null)
        // The app-verification flag that the related-list observer reads: its key and refusal value, as the movie and series screens read them.
        lastUrl = PrefsCheck.checkKey()
        lastTitle = PrefsCheck.defaultValue()

        if (appSettings.loadConfig().hideRootLayout() == 1){
            binding!!.rootLayout.visibility = View.GONE
        }
        /**
         * cast init
         */
            // -- Init Cast
        castStateListener = CastStateListener { newState ->
            if (newState != CastState.NO_DEVICES_AVAILABLE) {
                dismissCastIntro()
            }
        }

        // -- init cast context
        castContext = CastContext.getSharedInstance(this)


        // -- Get the Intent
        val intent = intent
        // A deep-link URI, when present, takes priority over the movie extra when choosing what to
        // load.
        val intentUri = intent.data
        movie = when {
            // On API 33 and higher the extra is read through MovieIntentReader. Older releases
            // read the "movie" Parcelable extra directly. Either path can yield null.
            Build.VERSION.SDK_INT >= 33 -> MovieIntentReader.getMovieExtra(intent)
            else -> intent.getParcelableExtra<MediaTitle>("movie")
        }

        streamingViewModel = ViewModelProvider(this, viewModelFactory)[StreamingDetailViewModel::class.java]
        // These fields mirror the screen's state for the Java listeners. They must be set before
        // the observer is attached below, because ObserverDispatcher reads authManager.
        viewModel = streamingViewModel
        settingsManager = appSettings
        mediaRepository = linkResolver
        authManager = consentStatus
        userSession = appSettings
        streamItem = movie
        loginViewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]

        if (intentUri != null) {
            // Only the URI's last segment is passed on. For example, a URI ending in /stream/42
            // loads "42".
            streamingViewModel.loadStream(intentUri.lastPathSegment)
        } else {
            // This line throws if there is neither a URI nor a movie extra. A movie whose id is
            // null loads nothing, and the screen stays on its progress bar.
            movie!!.id?.let { streamingViewModel.loadStream(it) }
        }

        // Loading state: only the progress bar shows until the streams observer handles a result.
        binding!!.progressBar.visibility = View.VISIBLE
        binding!!.scrollView.visibility = View.GONE
        binding!!.rootLayout.visibility = View.GONE
        // The LiveData observer is tied to this activity's lifecycle, so it receives results only
        // while the activity is at least started and is removed on destroy.
        streamingViewModel.streams.observe(this,ObserverDispatcher(this, 1))
        DownloadsAdapter()

        // The rewarded ad is requested only when an ad unit id is configured.
        if (appSettings.loadConfig().rewardedAdUnitId() != null) {
            loadRewardedAd()
        }


       AppUtils.setWindowFlags(this, true, 0)
        AppUtils.enableImmersive(this)

    }

    /**
     * Two modes use the same gate. Mode 1 requires a non-empty videos list and otherwise a
     * non-empty link; a missing stream shows the no-stream dialog. The first matching test wins.
     * Examples: vip=1 with premium=1 plays. vip=0, premium=0 and gate=1 opens the subscribe
     * dialog. vip=0, premium=0 and gate=0 plays. vip=1 with premium=0 always ends in the premium
     * dialog.
     */
    fun startPlayback(movie : MediaTitle) {

        if (appSettings.loadConfig().streamingMode() == 1) {

            if (movie.videos != null && !movie.videos.isEmpty()) {
                // Only this branch calls adController.loadTokens before playing.
                if (movie.vip == 1 && consentStatus.premium() == 1) {
                    adController.loadTokens()
                    playWithOptions(movie)
                } else if (appSettings.loadConfig().premiumGate() == 1 && movie.vip != 1 && consentStatus.premium() == 0) {
                    showSubscribeDialog(movie)
                } else if (appSettings.loadConfig().premiumGate() == 0 && movie.vip == 0) {
                    playWithOptions(movie)
                } else if (consentStatus.premium() == 1 && movie.vip == 0) {
                    playWithOptions(movie)
                } else {
                    DialogUtils.showPremiumDialog(this,appSettings.loadConfig().premiumMessage())
                }
            } else {
                DialogUtils.showNoStreamDialog(this)
            }
        } else {
            // This branch runs the same gate chain as the videos branch, testing movie.link
            // instead of movie.videos.
            if (movie.link != null && !movie.link.isEmpty()) {
                if (movie.vip == 1 && consentStatus.premium() == 1) {
                    adController.loadTokens()
                    playWithOptions(movie)
                } else if (appSettings.loadConfig().premiumGate() == 1 && movie.vip != 1 && consentStatus.premium() == 0) {
                    showSubscribeDialog(movie)
                } else if (appSettings.loadConfig().premiumGate() == 0 && movie.vip == 0) {
                    playWithOptions(movie)
                } else if (consentStatus.premium() == 1 && movie.vip == 0) {
                    playWithOptions(movie)
                } else {
                    DialogUtils.showPremiumDialog(this,appSettings.loadConfig().premiumMessage())
                }

            } else {
                DialogUtils.showNoStreamDialog(this)
            }

        }
    }

    // chromecast methods and classes

    /** Intercepts the Android Remote volume keys. */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // When the Cast context consumes a volume key, the event stops there. Otherwise it goes
        // through normal dispatch.
        return castContext.onDispatchVolumeKeyEventBeforeJellyBean(event) || super.dispatchKeyEvent(event)
    }

    /**
     * The intro is removed first so two overlays never stack. Re-showing is posted to the main
     * looper, even with a delay of 0, so it runs after the current message, such as menu creation,
     * has finished.
     */
    private fun dismissCastIntro() {
        if (introOverlay != null) {
            introOverlay!!.remove()
        }
        if (castMenuItem != null && castMenuItem!!.isVisible) {
            Handler(Looper.getMainLooper()).postDelayed(
                { showCastIntro() }, 0
            )
        }
    }

    /**
     * A 10-second countdown that ticks once a second while an ad page plays in the dialog. When it
     * finishes, it closes the dialog and plays the item.
     */
    class AdCountDownTimer(private val dialog : Dialog,private val activity : StreamingetailsActivity,private val movie: MediaTitle) :  CountDownTimer(10000, 1000) {
        @SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
        override fun onTick(millisUntilFinished: Long) {
          // onTick fires about once a second, so without this flag the web view would be set up
          // and reloaded on every tick.
          if (!activity.adWebViewLoaded) {
              val webView = dialog.findViewById<WebView>(R.id.webViewVideoBeforeAds)
              webView.settings.javaScriptEnabled = true
              webView.webViewClient = WebViewClient()
              val settingWebView = webView.settings
              settingWebView.javaScriptCanOpenWindowsAutomatically = false
              settingWebView.setSupportMultipleWindows(false)
              // The configured web view URL is used when it is non-empty. Otherwise the panel API
              // base URL with "webview" appended is loaded.
              if (activity.appSettings.loadConfig().webViewUrl() != null && !activity.appSettings.loadConfig().webViewUrl().isEmpty()) {
                  webView.loadUrl(activity.appSettings.loadConfig().webViewUrl())
              } else {
                  val baseUrl = AppConstants.panelApiUrl
                  webView.loadUrl("${baseUrl}webview")
              }
              activity.adWebViewLoaded = true
          }
        }

        /**
         * The order matters. Playback starts once the dialog is gone, and the load flag and timer
         * are reset so a later countdown starts fresh.
         */
        override fun onFinish() {
            dialog.dismiss()
            activity.playWithOptions(movie)
            activity.adWebViewLoaded = false
            activity.adTimer?.cancel()
            activity.adTimer = null
        }
    }


    /**
     * The toolbar is scanned for its ActionMenuView, and that view's first child is cast to
     * MediaRouteButton. This requires the cast button to be the first action view. setSingleTime
     * lets the Cast framework show this overlay only once.
     */
    private fun showCastIntro() {
        var toolbar: Toolbar = binding!!.toolbar.toolbarCast as Toolbar
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is ActionMenuView) {
                if (child.childCount > 0) {
                    val menuChildren = child.getChildAt(0)
                    introOverlay = IntroductoryOverlay.Builder(this,
                        menuChildren as androidx.mediarouter.app.MediaRouteButton).setTitleText(getString(R.string.cast_menu_item))
                        .setSingleTime()
                        .setOnOverlayDismissedListener { introOverlay = null }
                        .build()
                    introOverlay!!.show()
                    break
                }
            }
        }
    }

    /**
     * Only the started, resumed and ended callbacks change castSession. Each calls
     * invalidateOptionsMenu, so onPrepareOptionsMenu recomputes the visibility of the queue and
     * settings items. A failed start only shows a toast.
     */
    inner class MySessionManagerListener : SessionManagerListener<CastSession> {
        override fun onSessionEnded(
            session: CastSession,
            error: Int
        ) {
            // A session is cleared only if it is the one held here, so the end of some other
            // session leaves castSession as it is.
            if (session === castSession) {
                castSession = null
            }
            invalidateOptionsMenu()
        }

        override fun onSessionResumed(
            session: CastSession,
            wasSuspended: Boolean
        ) {
            castSession = session
            invalidateOptionsMenu()
        }

        override fun onSessionResumeFailed(
            session: CastSession,
            error: Int
        ) {
        }

        override fun onSessionStarted(
            session: CastSession,
            sessionId: String
        ) {
            castSession = session
            invalidateOptionsMenu()
        }

        override fun onSessionStartFailed(
            session: CastSession,
            error: Int
        ) {
            Toast.makeText(
                this@StreamingetailsActivity,
                getString(R.string.unable_cast),
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onSessionStarting(session: CastSession) {}
        override fun onSessionEnding(session: CastSession) {}
        override fun onSessionResuming(
            session: CastSession,
            sessionId: String
        ) {
        }

        override fun onSessionSuspended(
            session: CastSession,
            reason: Int
        ) {
        }
    }

    /**
     * Videos mode either lets the user pick an entry or always uses videos[0]. Both modes send
     * embed links to EmbedActivity. Other links go to castToRemote when a session passes the isConnected()
     * check, and to a local or external player otherwise.
     */
    @SuppressLint("StaticFieldLeak")
    private fun playWithOptions(movie: MediaTitle) {
        if (appSettings.loadConfig().streamingMode() == 1) {
            if (movie.videos != null && !movie.videos.isEmpty()) {
                // When the quality picker is on, each entry is listed as "server - lang". For
                // example, two sources give two rows, and StreamingSourceClickListener handles the
                // row the user picks.
                if (appSettings.loadConfig().qualityPicker() == 1) {
                    val stringBuilder =
                        arrayOfNulls<CharSequence>(movie.videos.size)
                    for (i in movie.videos.indices) {
                        stringBuilder[i] =
                            movie.videos[i]!!.server + " - " + movie.videos[i]!!
                                .lang
                    }
                    val builder = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                    builder.setTitle(resources.getString(R.string.select_qualities))
                    builder.setCancelable(true)
                    builder.setItems(
                        stringBuilder,
                            StreamingSourceClickListener(this, movie)
                    )
                    builder.show()
                } else {
                    // The first source's non-empty header and user agent are stored in
                    // AppConstants.lastError and AppConstants.appName, where they stay until
                    // overwritten.
                    if (movie.videos[0]!!.header != null && !movie.videos[0]!!.header
                            .isEmpty()
                    ) {
                        AppConstants.lastError = movie.videos[0]!!.header
                    }
                    if (movie.videos[0]!!.userAgent != null && !movie.videos[0]!!.userAgent
                            .isEmpty()
                    ) {
                        AppConstants.appName = movie.videos[0]!!.userAgent
                    }
                    if (movie.videos[0]!!.embed == 1) {
                        val link: String? = movie.videos[0]!!.link
                        val intent =
                            Intent(this, EmbedActivity::class.java)
                        intent.putExtra("link", link)
                        startActivity(intent)
                    } else {
                        // Casting happens only while the held session passes isConnected(). The
                        // link!! calls here throw if the first source has no link.
                        if (castSession != null && castSession!!.isConnected) {
                            castToRemote(movie, movie.videos[0]!!.link!!)
                        } else {
                            if (appSettings.loadConfig().playerChooserEnabled() == 1) {
                                showPlayerChooser(
                                    movie,
                                    movie.videos[0]!!.link!!, movie.videos[0]!!
                                )
                            } else {


                                playInEasyPlex(movie,movie.videos[0]!!.link!!,movie.videos[0]!!)
                            }
                        }
                    }
                }
            } else {
                DialogUtils.showNoStreamDialog(this)
            }
        } else {
            // Single-link mode uses the item's own link, embed flag and hls values instead of a
            // source entry.
            if (movie.link != null && !movie.link.isEmpty()) {
                if (movie.embed == 1) {
                    val link: String = movie.link!!
                    val intent =
                        Intent(this, EmbedActivity::class.java)
                    intent.putExtra("link", link)
                    startActivity(intent)
                } else {
                    if (castSession != null && castSession!!.isConnected) {
                        castToRemote(movie, movie.link!!)
                    } else {
                        if (appSettings.loadConfig().playerChooserEnabled() == 1) {
                            // This chooser sets up VLC and MX through openVLC and openMx. Its
                            // in-app option goes through playInPlayer, which carries no header,
                            // user agent or DRM values. That differs from showPlayerChooser, which
                            // keeps them.
                            val link = movie.link
                            AppUtils.keepTitle(movie)
                            val hls = movie.hls
                            val dialog = Dialog(this)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(R.layout.dialog_bottom_stream)
                            dialog.setCancelable(false)
                            // A transparent background (color 0) lets the dialog layout's own
                            // shape show.
                            val layoutParams = android.view.WindowManager.LayoutParams(); dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
                            WindowUtils.applyLayout(dialog, layoutParams)
                            // applyLayout fills layoutParams first, and these lines then override
                            // gravity and size. The params take effect only when they are assigned
                            // to the window after show().
                            layoutParams.gravity = Gravity.BOTTOM
                            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                            val vlc =
                                dialog.findViewById<LinearLayout>(R.id.vlc)
                            val mxPlayer =
                                dialog.findViewById<LinearLayout>(R.id.mxPlayer)
                            val easyplexPlayer =
                                dialog.findViewById<LinearLayout>(R.id.easyplexPlayer)
                            val webCast =
                                dialog.findViewById<LinearLayout>(R.id.webCast)
                            vlc.setOnClickListener {
                                AppUtils.openVLC(this, link)
                                dialog.dismiss()
                            }
                            mxPlayer.setOnClickListener {
                                AppUtils.openMx(this, link)
                                dialog.dismiss()
                            }
                            webCast.setOnClickListener { view: View ->
                                AppUtils.openWebCast(this, link)
                                dialog.dismiss()
                            }
                            easyplexPlayer.setOnClickListener {
                                playInPlayer(
                                    hls,
                                    link,
                                    movie
                                )
                                dialog.dismiss()
                            }
                            dialog.show()
                            dialog.window!!.attributes = layoutParams
                            val close = dialog.findViewById<View>(R.id.bt_close)
                            close.setOnClickListener { dialog.dismiss() }
                            dialog.show()
                            dialog.window!!.attributes = layoutParams
                        } else {
                            val link = movie.link
                            playInPlayer(
                                movie.hls,
                                link,
                                movie
                            )
                        }
                    }
                }
            } else {
                DialogUtils.showNoStreamDialog(this)
            }
        }
    }

    /**
     * Shows a "Added <title> To Watchlist" toast for each value. Each value must be a
     * FavoriteState, or the cast throws. Subscribe, complete and error have empty bodies.
     */
    class WatchlistObserver(
            private  val activity: StreamingetailsActivity,
            private val movie: MediaTitle,
    ) : Observer<Any> {
        override fun onComplete() {

        }

        override fun onSubscribe(disposable: Disposable) {

        }

        override fun onNext(t: Any) {
            val ff = t as FavoriteState

            val message = "Added ${movie.title} To Watchlist"

            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()



        }

        override fun onError(e: Throwable) {
        }

    }

    /**
     * Opens a non-cancelable bottom dialog with three exits: the subscription settings screen,
     * watching a rewarded ad to play, and close.
     */
    fun showSubscribeDialog(movie: MediaTitle) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_subscribe)
        dialog.setCancelable(false)
        val layoutParams = android.view.WindowManager.LayoutParams(); dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
        WindowUtils.applyLayout(dialog, layoutParams)
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        val goToSettings =
            dialog.findViewById<View>(R.id.text_view_go_pro)
        goToSettings.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    SettingsActivity::class.java
                )
            )
            dialog.dismiss()
        }

        val rewardedAdsButton = dialog.findViewById<View>(R.id.view_watch_ads_to_play)
        rewardedAdsButton.setOnClickListener {
            if (rewardedAd != null) {
                // This lambda is the earned-reward listener. Playback starts only when the reward
                // is granted, and the dialog closes whether or not an ad was available.
                // An ad shows once: AdCallback drops the shown one and loads the next play's.
                rewardedAd!!.setFullScreenContentCallback(AdCallback(this))
                rewardedAd!!.show(this) { playWithOptions(movie) }
            } else {
                Toast.makeText(this, "ad is not loaded yet!", Toast.LENGTH_SHORT).show()
            }
            dialog.dismiss()

        }
        val dialogClose =
            dialog.findViewById<View>(R.id.bt_close)
        dialogClose.setOnClickListener {
            dialog.dismiss()}
        dialog.show()
        dialog.window!!.attributes = layoutParams

    }

    /**
     * The receiver gets a MOVIE metadata entry with the title, the subtitle and the poster as its
     * image, sent as a live stream. The session is read fresh from the shared CastContext rather
     * than from castSession.
     */
    private fun castToRemote(movie: MediaTitle, url: String) {
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        movieMetadata.putString(MediaMetadata.KEY_TITLE, movie.title)
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle ?: "")
        movieMetadata.addImage(
            WebImage(
                Uri.parse(
                    movie.posterPath
                )
            )
        )

        val mediaInfo = MediaInfo.Builder(url)
            .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
            .setMetadata(movieMetadata)
            .build()



        val session = CastContext.getSharedInstance(this)
            .sessionManager.currentCastSession

        if (session != null && session.isConnected) {
            val remoteMediaClient = session
                .remoteMediaClient

            // Without a RemoteMediaClient there is nothing to queue to, so the method logs and
            // returns without showing a menu.
            if (remoteMediaClient == null) {
                Timber.tag("MovieDetailsActivity").d("showQueuePopup(): null RemoteMediaClient")
                return
            }

            val queueManager = CastQueueManager.getInstance(this)
            val popup =
                ActionMenu(this, binding!!.rootLayout)
            // A detached queue or an empty queue gets the detached menu. For example, with a queue
            // size of 0 the detached menu shows. QueueMenuItemClickListener acts on the picked
            // item with mediaInfo.
            popup.menuInflater.inflate(
                if (queueManager.detachedQueue || queueManager.queue.size == 0) R.menu.detached_popup_add_to_queue else R.menu.popup_add_to_queue,
                    popup.menu
            )
            popup.itemClickListener =  QueueMenuItemClickListener(this,mediaInfo,remoteMediaClient)
            popup.show()
        } else {
            Timber.tag("MovieDetailsActivity").d("showQueuePopup(): not connected to a cast device")
        }
    }

    /**
     * mediaSource must be non-null. Its non-empty header and user agent are written into the
     * loaded config. The in-app player then receives a "streaming" media link with the item's id,
     * title and poster, the given url and the source's hls and DRM values, plus the item itself.
     */
    private fun playInEasyPlex(movie: MediaTitle? , url: String , mediaSource: MediaSource?){
        if (mediaSource!!.header != null && !mediaSource.header.isEmpty()) {
            appSettings.loadConfig().setHeader(mediaSource.header)
        }
        if (mediaSource.userAgent != null && !mediaSource.userAgent
                .isEmpty()
        ) {
            appSettings.loadConfig().setUserAgent(mediaSource.userAgent)
        }
        val poster = movie!!.posterPath
        val title = movie.name

        val media = MediaLinkFactory.newInstance(
            movie.id,
            null,
            null,
            "streaming",
            title,
            url,
            poster,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            mediaSource.hls,
            null,
            null,
            0,
            0,
            null,
            null,
            0f,
            mediaSource.drmUuid,
            mediaSource.drmLicenceUri,
            mediaSource.drm
        )

        val intent = Intent(this, EasyPlexMainPlayer::class.java)
        intent.putExtra("easyplex_media_key", media)
        intent.putExtra("movie", movie)
        startActivity(intent)

    }

    /**
     * Builds the same "streaming" media link as playInEasyPlex from the given link and hls, but
     * passes null DRM uuid and licence and a DRM value of 0, and sets no header or user agent.
     */
    private fun playInPlayer(hls: Int, link: String, movie : MediaTitle) {
        val poster = movie.posterPath
        val title = movie.name

        val media = MediaLinkFactory.newInstance(
            movie.id,
            null,
            null,
            "streaming",
            title,
            link,
            poster,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            hls,
            null,
            null,
            0,
            0,
            null,
            null,
            0f,
            null,
            null,
            0
        )

        val intent = Intent(this, EasyPlexMainPlayer::class.java)
        intent.putExtra("easyplex_media_key", media)
        intent.putExtra("movie", movie)
        startActivity(intent)
    }

    private fun showPlayerChooser(
        movie: MediaTitle, link: String, mediaSource: MediaSource,
    ) {
        // The players' title extra names this stream (AppUtils.playExternalPlayer reads the kept title).
        AppUtils.keepTitle(movie)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_bottom_stream)
        dialog.setCancelable(false)
        val layoutParams = android.view.WindowManager.LayoutParams(); dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
        WindowUtils.applyLayout(dialog, layoutParams)
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

        val vlc = dialog.findViewById<LinearLayout>(R.id.vlc)
        val mxPlayer = dialog.findViewById<LinearLayout>(R.id.mxPlayer)
        val easyPlexPlayer = dialog.findViewById<LinearLayout>(R.id.easyplexPlayer)
        val webCast = dialog.findViewById<LinearLayout>(R.id.webCast)

        // VLC and MX both go through playExternalPlayer with their package constant, the source's
        // lang and externalSource, and the link.
        vlc.setOnClickListener {
            AppUtils.playExternalPlayer(
                this,
                mediaSource.lang,
                AppConstants.vlcPkg,
                mediaSource.externalSource,
                link
            )
            dialog.dismiss()
        }

        mxPlayer.setOnClickListener {
            AppUtils.playExternalPlayer(
                this,
                mediaSource.lang,
                AppConstants.mxPkg,
                mediaSource.externalSource,
                link
            )
            dialog.dismiss()
        }

        webCast.setOnClickListener {
            AppUtils.openWebCast(this, link)
            dialog.dismiss()
        }

        // The in-app option goes through playInEasyPlex, so the source's header, user agent and
        // DRM values apply.
        easyPlexPlayer.setOnClickListener {
            playInEasyPlex(movie,link,mediaSource)
            dialog.dismiss()
        }


        dialog.show()
        dialog.window!!.attributes = layoutParams
        val close = dialog.findViewById<View>(R.id.bt_close)
        close.setOnClickListener { dialog.dismiss() }
        dialog.show()
        dialog.window!!.attributes = layoutParams
    }

    /**
     * castMenuItem is assigned before dismissCastIntro runs, because that method shows the intro
     * only while the cast item is visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu, menu)
        castMenuItem = CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_menu_item)
        queueMenuItem = menu.findItem(R.id.action_show_queue)
        dismissCastIntro()
        return true
    }

    /**
     * Disposables are cleared, Glide's memory cache is freed and binding is released. Any
     * binding!! call after this point would throw.
     */
    override fun onDestroy() {
        if (rewardedAd != null) {
            rewardedAd = null
        }
        compositeDisposable.clear()
        Glide.get(this).clearMemory()
        binding = null
        super.onDestroy()
    }

    /**
     * Returns true for every item, so every selection counts as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            startActivity(Intent(this, CastPreference::class.java))
        } else if (item.itemId == R.id.action_show_queue) {
            startActivity(Intent(this, QueueListViewActivity::class.java))
        }
        return true
    }

    /**
     * Undoes the two registrations that onResume makes, so no cast callbacks reach the activity
     * while it is paused.
     */
    override fun onPause() {
        castContext.removeCastStateListener(castStateListener)
        castContext.sessionManager.removeSessionManagerListener(sessionListener, CastSession::class.java)
        super.onPause()
    }

    /**
     * The queue and settings items are visible only while a session passes the isConnected() check.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val queueItem = menu.findItem(R.id.action_show_queue)
        queueItem.isVisible = castSession != null && castSession!!.isConnected
        val settingsItem = menu.findItem(R.id.action_settings)
        settingsItem.isVisible = castSession != null && castSession!!.isConnected
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * When no session is held yet, the current one is adopted, for example one started while
     * another screen was in front. Queue visibility is synced only once the menu exists, because
     * queueMenuItem is null before onCreateOptionsMenu.
     */
    override fun onResume() {
        castContext.addCastStateListener(castStateListener)
        castContext.sessionManager.addSessionManagerListener(sessionListener, CastSession::class.java)
        if (castSession == null) {
            castSession = CastContext.getSharedInstance(this).sessionManager.currentCastSession
        }
        if (queueMenuItem != null) {
            queueMenuItem!!.isVisible = castSession != null && castSession!!.isConnected
        }
        super.onResume()
    }

    // The screen's state under the names its Java listeners read (the first three set in onCreate).
    @JvmField var viewModel: StreamingDetailViewModel? = null
    @JvmField var settingsManager: AppSettings2? = null
    @JvmField var mediaRepository: ItemManager? = null
    @JvmField val disposables: CompositeDisposable = compositeDisposable
    /** Whether the shown channel is in the favorites (set by the favorite result callbacks). */
    @JvmField var isFavorite = false
    @JvmField var currentGenre: String? = null
    /** The user/auth settings under the name ObserverDispatcher reads (= consentStatus, set in onCreate). */
    @JvmField var authManager: AppSettings? = null
    /** The app-verification flag the details observer checks before finishAffinity(); as on the movie and anime screens, nothing here sets it. */
    @JvmField var isAppVerified = false
    /** The backend settings holder (= appSettings, set in onCreate) under the name the server chooser reads. */
    @JvmField var userSession: AppSettings2? = null
    /** The shown channel (= movie, set in onCreate), as the link dialog hands it to AppUtils.openLink. */
    @JvmField var streamItem: MediaTitle? = null

    // The server chooser's (StreamingSourceClickListener) names for the play paths: cast to the
    // receiver, the external-player chooser, the app's own player.
    fun startCastPlayback(movie: MediaTitle, url: String) = castToRemote(movie, url)

    fun startAlternativePlayer(movie: MediaTitle, url: String, mediaSource: MediaSource) = showPlayerChooser(movie, url, mediaSource)

    fun startDefaultPlayer(movie: MediaTitle, url: String, mediaSource: MediaSource) = playInEasyPlex(movie, url, mediaSource)

    /** A link picked in the details screen's link dialog (PlayerChoiceClickListener kind 0): the app's own player with that source. */
    fun playSelectedLink(index: Int, url: String, movie: MediaTitle) = playInEasyPlex(movie, url, movie.videos?.getOrNull(index))

    /** The reward of the unlock ad (StreamingRewardListener): the channel plays, as the subscribe dialog's button does. */
    fun playRewarded(movie: MediaTitle) = playWithOptions(movie)

    companion object {
        // Constants the screen's Java listeners read (each 0, as R8 left them).
        const val initMarker: Int = 0
        const val DEFAULT_VALUE: Int = 0
        const val DEFAULT_FLAG: Int = 0
        const val launchCount: Int = 0
    }
}
