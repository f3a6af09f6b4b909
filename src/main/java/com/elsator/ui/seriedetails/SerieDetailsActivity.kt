/*
 * Shows one series' detail screen: it reads the chosen title from the launching intent, asks
 * SerieDetailViewModel to load the series and hands the result to DetailObserver. It keeps the
 * content hidden behind a progress bar until the dataLoaded and readyToPlay flags are both true.
 * It shows the year and the saved watch progress for the selected episode, and loads a rewarded ad
 * once progress arrives. The companion functions build an EasyPlexMainPlayer intent from a series
 * response, and the other screens' Java listeners reach this activity through the aliased fields
 * and wrapper calls at the end. Cast listeners are added in onResume and removed in onPause, and
 * pending work is cancelled in onDestroy.
 */
package com.elsator.ui.seriedetails

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.RelatedItemsAdapter
import base.BaseActivity
import androidx.databinding.DataBindingUtil
import app.download.CastListAdapter
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.elsator.R
import com.elsator.ui.player.activities.EasyPlexMainPlayer
import com.elsator.ui.streaming.CastStateListener2
import com.elsator.ui.viewmodels.LoginViewModel
import com.elsator.ui.viewmodels.SerieDetailViewModel
import comments.CommentAdapter
import settings.AdManager
import config.AppSettings2
import app.catalog.ConfigHolder
import config.DataHolder
import app.prefs.AppSettings
import app.catalog.ItemManager
import app.databinding.DetailsBinding
import app.ui.handlers2.CastLaunchListener
import app.ui.handlers2.PlaybackController
import app.ui.handlers2.RewardedAdLoadListener
import injection.AppInjection
import app.dralavan.listeners.MovieIntentReader
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import media.MediaStub
import media.MediaTitle
import media.SerieItem
import api.model.MediaLinkFactory
import model.ProgressInfo
import app.ui.callbacks.DetailObserver
import responses.SerieResponse
import app.profiles.ProfileState
import app.util2.AppUtils
import app.util2.GridSpacingItemDecoration
import app.util2.HomeViewModel2
import io.reactivex.rxjava3.schedulers.Schedulers
import security.PrefsCheck

class SerieDetailsActivity: BaseActivity() {
    var injected: Boolean = false
    lateinit var loginViewModel: LoginViewModel
    /**
     * Passed unchanged into every player link that launchPlayer and launchPlayerWithSource build.
     */
    @JvmField var sourceKey: String? = null
    @JvmField var binding: DetailsBinding? = null
    // The content's delayed reveal (showRewardedAdIfReady), cancelled with the screen.
    val revealHandler = Handler(Looper.getMainLooper())
    lateinit var detailsHelper: RelatedItemsAdapter
    lateinit var preferencesStore: HomeViewModel2
    lateinit var dataHolder: DataHolder

    lateinit var detailState: ProfileState
    var vpnChecked: Boolean = false
    lateinit var movieService: ItemManager
    @JvmField var hasLoaded: Boolean = false
    lateinit var appSettings: AppSettings2
    lateinit var adsManager: AdManager
    companion object {
        /**
         * Passed as 0 to RewardedAdLoadListener and hideSystemUi, and as 0 + 1 = 1 to
         * DetailObserver in loadSerieDetails.
         */
        const val INITIAL_STATE: Int = 0

        @JvmStatic
        fun launchPlayer(
            activity: SerieDetailsActivity,
            serie: SerieItem,
            serieDownload: SerieResponse,
            item: MediaTitle
        ) {
            // Both launchers read only the first episode of the response and that episode's first
            // video, so an empty episodes or videos list throws IndexOutOfBoundsException before
            // any activity starts.
            val player = Intent(activity,EasyPlexMainPlayer::class.java)

            // The server comes from the video, and the two episode string arguments both come from
            // episodeNumber. The argument order must match MediaLinkFactory.create's parameter
            // order.
            val easyPlexMedia =  MediaLinkFactory.create(
                serie.multiLinkId(),
                null,
                serieDownload.episodes()[0].videos()[0].link(),
                "1",
                serie.title(),
                serieDownload.episodes()[0].videos()[0].server(),
                serieDownload.episodes()[0].stillPath(),
                null,
                serieDownload.episodes()[0].getTmdbId(),
                serie.genre(),
                serieDownload.episodes()[0].episodeNumber().toString(),
                serie.posterPath(),
                serieDownload.episodes()[0].name(),
                serie.seasonName(),
                serie.seasonNumber(),
                serieDownload.episodes()[0].episodeNumber().toString(),
                serie.serieNumber(),
                serieDownload.episodes()[0].videos()[0].premium(),
                serie.linkId(),
                item.name(),
                serieDownload.episodes()[0].height(),
                serieDownload.episodes()[0].width(),
                activity.sourceKey,
                item.category(),
                serieDownload.episodes()[0].voteAverage().toFloat(),
                serieDownload.episodes()[0].videos()[0].frontLink(),
                serieDownload.episodes()[0].videos()[0].captionLink(),
                serieDownload.episodes()[0].videos()[0].backup()
            )

            // The player receives both the built link and the original title under the keys
            // "easyplex_media_key" and "movie".
            player.putExtra("easyplex_media_key", easyPlexMedia)
            player.putExtra("movie", item)

            activity.startActivity(player)

        }
        @JvmStatic
        fun launchPlayerWithSource(
            activity: SerieDetailsActivity,
            source: String,
            serie: SerieItem,
            serieDownload: SerieResponse,
            item: MediaTitle
        ) {
            val player = Intent(activity,EasyPlexMainPlayer::class.java)

            // Differs from launchPlayer in two ways: the caller's source string replaces the
            // video's server, and episodeId fills the two episode strings that launchPlayer fills
            // from episodeNumber.
            val easyPlexMedia =  MediaLinkFactory.create(
                serie.multiLinkId(),
                null,
                serieDownload.episodes()[0].videos()[0].link(),
                "1",
                serie.title(),
                source,
                serieDownload.episodes()[0].stillPath(),
                null,
                serieDownload.episodes()[0].getTmdbId(),
                serie.genre(),
                serieDownload.episodes()[0].episodeId().toString(),
                serie.posterPath(),
                serieDownload.episodes()[0].name(),
                serie.seasonName(),
                serie.seasonNumber(),
                serieDownload.episodes()[0].episodeId().toString(),
                serie.serieNumber(),
                serieDownload.episodes()[0].videos()[0].premium(),
                serie.linkId(),
                item.name(),
                serieDownload.episodes()[0].height(),
                serieDownload.episodes()[0].width(),
                activity.sourceKey,
                item.category(),
                serieDownload.episodes()[0].voteAverage().toFloat(),
                serieDownload.episodes()[0].videos()[0].frontLink(),
                serieDownload.episodes()[0].videos()[0].captionLink(),
                serieDownload.episodes()[0].videos()[0].backup()
            )

            player.putExtra("easyplex_media_key", easyPlexMedia)
            player.putExtra("movie", item)

            activity.startActivity(player)

        }
    }
    /**
     * Gives volume keys to the cast context first, then returns whatever normal dispatch returns.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        castContext.onDispatchVolumeKeyEventBeforeJellyBean(event)
        if (super.dispatchKeyEvent(event)) {
            return true
        }
        return false
    }
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Stays null until a load succeeds, and onDestroy clears it; loadRewardedAd sends no request
     * while it holds an ad.
     */
    @JvmField var rewardedAd: RewardedAd? = null
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Despite its name, this shows no ad. Once both flags are true, it hides the spinner and shows
     * the content after 300 ms. The runnable goes through revealHandler so that onDestroy can drop
     * it before binding becomes null, since a late binding!! would otherwise throw.
     */
    fun showRewardedAdIfReady() {
        if (dataLoaded && readyToPlay) {
            revealHandler.postDelayed(
                Runnable { binding!!.progressBar.visibility = View.GONE; binding!!.scrollView.visibility = View.VISIBLE },
                300L
            )
        }
    }
    lateinit var playbackTracker: ConfigHolder
    lateinit var cacheRepository: AppSettings
    var prefKey: String? = null
    var prefDefault: String? = null
    lateinit var serieDetailViewModel: SerieDetailViewModel
    lateinit var episodesAdapter: CastListAdapter
    lateinit var playbackController: PlaybackController

    /**
     * Both flags must be true before the content is revealed and before onResume refreshes the
     * playback controller.
     */
    var dataLoaded = false
    var readyToPlay = false

    @JvmField var movie: MediaTitle? = null
    lateinit var season: MediaStub
    lateinit var castContext: CastContext

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that every lateinit dependency, the view model
        // factory included, is set before anything reads it.
        AppInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The injected holders under the names the Java listeners read.
        itemManager = movieService
        settingsManager = appSettings
        accountManager = cacheRepository
        preferences = sharedPreferences
        // The app-verification flag that showReleaseYear reads: its key and refusal value, as the movie screen reads them.
        prefKey = PrefsCheck.checkKey()
        prefDefault = PrefsCheck.defaultValue()
        // The binding must exist before detailState is bound and before any view below is touched.
        binding = DataBindingUtil.setContentView(this, R.layout.serie_details) as DetailsBinding
        binding!!.setViewModel(detailState)
        // The switch starts on only when the settings value is exactly 1.
        detailState.isSwitchChecked.set(appSettings.settings().switchDefault() == 1)
        val receivedIntent = intent

            // On Android 13 and later the title is read through MovieIntentReader; older versions
            // use the deprecated typed getParcelableExtra. If the extra is absent,
            // loadSerieDetails throws on movie!!.
            movie = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MovieIntentReader.getMovieExtra(receivedIntent)
            } else {
                @Suppress("DEPRECATION")
                receivedIntent.getParcelableExtra<MediaTitle>("movie")
            }


        // Runs only when the settings flag is 1 and vpnChecked is already true; it clicks the top
        // image and shows the VPN message. onResume repeats the same check.
        if (appSettings.settings().vpnCheck() == 1 && vpnChecked){
            binding!!.imageViewTop.performClick()
            AppUtils.toast(
                applicationContext,
                getString(R.string.vpn_message)
            )
        }

        castStateListener = CastStateListener2(this, 1)
        // castContext must be set here, because onResume, onPause and dispatchKeyEvent all use it
        // without a check.
        castContext = CastContext.getSharedInstance(this)

        dataLoaded = false

        // The spinner shows and the content stays hidden until showRewardedAdIfReady reveals it.
        binding!!.progressBar.visibility = View.VISIBLE
        binding!!.scrollView.visibility = View.GONE
        serieDetailViewModel =
            ViewModelProvider(this,viewModelFactory).get(SerieDetailViewModel::class.java)
// Initialiser le loginViewModel de la même manière
        loginViewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        // Chargement des données
        loadSerieDetails()
        // Setup Adapter


        binding!!.castList.setHasFixedSize(true)
        binding!!.castList.isNestedScrollingEnabled = false
        // The cast list scrolls horizontally, and its decoration uses 1 span with 0 dp spacing.
        binding!!.castList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding!!.castList.addItemDecoration(GridSpacingItemDecoration(1,
            AppUtils.dpToPx(this,0)))
        binding!!.castList.adapter = episodesAdapter
        AppUtils.setupScreen(this)

        // Any value other than 1 hides both the favourite and the share buttons.
        if (appSettings.settings().shareEnabled() != 1) {

            binding!!.fabFavorite.visibility = View.GONE
            binding!!.fabShare.visibility = View.GONE
        }

    }

    fun loadSerieDetails() {
        // The observer is attached right after the load request. dataLoaded becomes true at once,
        // without waiting for the data to arrive, so the reveal then depends only on readyToPlay.
        serieDetailViewModel.loadSerie(movie!!.getId())
        serieDetailViewModel.serieDetail.observe(this, DetailObserver(this,(INITIAL_STATE) + 1 ))
        dataLoaded = true
        showRewardedAdIfReady()
    }
    lateinit var castStateListener: CastStateListener2
    override fun onDestroy() {
            if (rewardedAd != null) {
                rewardedAd = null
            }

        // Drops a pending reveal so that it cannot run against the binding that is set to null
        // below.
        revealHandler.removeCallbacksAndMessages(null)
        // An episode's running web-view ad (WebAdTimer) opens nothing once the screen is gone.
        if (::playbackController.isInitialized) playbackController.adTimer?.cancel()

        // Once this is null, any binding!! access made later throws.
        binding = null
        // Releases images that Glide cached in memory for this screen.
        Glide.get(this).clearMemory()
        super.onDestroy()
    }
    /**
     * Requests an ad with the unit id from settings only when none is held; RewardedAdLoadListener
     * handles the result.
     */
    fun loadRewardedAd() {
        if (rewardedAd == null) {
            val adRequest = AdRequest.Builder().build()

            RewardedAd.load(
                this,
               appSettings.settings().rewardedUnitId(),
                adRequest,
                RewardedAdLoadListener(
                    this,
                    INITIAL_STATE
                )
            )
        }


    }

    @SuppressLint("SetTextI18n")
    @Throws(ParseException::class)
    fun showReleaseYear(
        date: String?
    ) {

        // A null, empty or blank date leaves the year text empty and skips the preference check.
        if (date == null ||
            date.trim().isEmpty()
        ) {

            binding!!.yearText.text = ""

        } else {

            // The date must look like "2019-03-14", which gives "2019"; text that cannot be parsed
            // throws ParseException to the caller.
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val formatter2 = SimpleDateFormat("yyyy")

            // Reads the key and fallback taken from PrefsCheck in onCreate. getString returns the
            // fallback when the key is missing, so !! throws only if that fallback is null too.
            val `is` =  sharedPreferences.getString(prefKey, prefDefault)

            // Closes the app while the stored value is still the default one
            if (`is`!!.equals(prefDefault)) {

                // finishAffinity does not return early, so the year is still parsed and shown
                // below.
                finishAffinity()

            }

            val dt: Date = formatter.parse(date)

            binding!!.yearText.text = formatter2.format(dt)

        }

    }
    @JvmField var selectedServer: String? = null
    lateinit var progressTracker: CommentAdapter
    fun updateProgress(
        selectedEpisode: SerieItem,
        progress: ProgressInfo?

    ) {

        // An ad load starts whenever any progress arrives, even when that progress belongs to
        // another episode or owner.
        if (progress != null) loadRewardedAd()
        // The bar shows only when the progress is for this episode's item id, has a position and
        // belongs to the current owner; any other case hides it.
        if (progress != null &&
            progress.itemId() != null &&
            progress.position() != null && progress.itemId().equals(selectedEpisode.itemId()) &&
            AppUtils.currentOwner(this).equals(progress.owner())
        ) {

            // Position over duration as a percentage. For example, position 30 and duration 120
            // give 25.0, and the bar is set to 25; a zero duration shows as 0.
            val percentage = if (progress.duration() > 0) progress.position()
                .toDouble() * 100.0 / progress.duration()
                .toDouble() else 0.0

            binding!!.extrasLayout.visibility = View.VISIBLE
            binding!!.loadingBar.visibility = View.VISIBLE
            binding!!.subtitleText.visibility = View.VISIBLE
            binding!!.loadingBar.setProgress(percentage.toInt())
            // Shows the remaining time, duration minus position; for example, duration 120 and
            // position 30 pass 90 to formatTime.
            binding!!.subtitleText.text =
                AppUtils.formatTime(
                    (progress.duration() - progress.position()).toLong(), true
                )

        } else {

            // The bar is reset to 0 as well as hidden, so a later match does not briefly show an
            // old value.
            binding!!.loadingBar.progress = 0
            binding!!.loadingBar.visibility = View.GONE
            binding!!.subtitleText.visibility = View.GONE
            binding!!.extrasLayout.visibility = View.GONE


        }
    }

    override fun onPause() {
        // Removes exactly the listeners that onResume adds, so the pair stays balanced across
        // pause and resume.
        castContext.removeCastStateListener(castStateListener)
        castContext.sessionManager.removeSessionManagerListener(castListener, CastSession::class.java)
        super.onPause()
    }


    override fun onResume() {
        // The display mode is applied again on every resume, so a change made on another screen
        // takes effect here.
        AppUtils.applyMode(
            appSettings.settings().displayMode(),
            this
        )

        castContext.addCastStateListener(castStateListener)
        castContext.sessionManager.addSessionManagerListener(castListener, CastSession::class.java)
        // Picks up a session that already exists when none is tracked, since the listener reports
        // only later changes.
        if (castSession == null) {
            castSession = CastContext.getSharedInstance(this).sessionManager.currentCastSession
        }

        if (appSettings.settings().vpnCheck() == 1 && this.vpnChecked){ binding!!.imageViewTop.performClick()
            AppUtils.toast(
                applicationContext,
                getString(R.string.vpn_message))}

        // The playback controller refreshes only after both flags are true.
        if (dataLoaded && readyToPlay) {
            playbackController.refresh()
        }
        super.onResume()


    }
    @JvmField var castSession: CastSession? = null
    val castListener = CastSessionListener()
    /**
     * Keeps castSession in step with the session manager and rebuilds the options menu on each
     * tracked change.
     */
    inner class CastSessionListener : SessionManagerListener<CastSession> {
        override fun onSessionEnded(
            session: CastSession,
            error: Int
        ) {
            // Clears the field only if the ended session is the very one held, compared by
            // identity.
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

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            castSession = session
            invalidateOptionsMenu()

        }

        // Starting, failure, ending, resuming and suspension events leave castSession as it is.
        override fun onSessionStarting(session: CastSession) {
        }

        override fun onSessionStartFailed(
            session: CastSession,
            error: Int
        ) {
        }

        override fun onSessionEnding(session: CastSession) {
        }

        override fun onSessionResuming(
            session: CastSession,
            sessionId: String
        ) {
        }

        override fun onSessionResumeFailed(
            session: CastSession,
            error: Int
        ) {
        }

        override fun onSessionSuspended(
            session: CastSession,
            reason: Int
        ) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // System UI is hidden again each time the window regains focus.
            AppUtils.hideSystemUi(this,true,INITIAL_STATE)
        }

    }






    /**
     * Fetches the season with the API token from settings: the request runs on the IO scheduler
     * and CastLaunchListener receives the result on the main thread.
     */
    fun fetchSeasonDetails(serie: SerieItem, season: MediaTitle) {
        movieService.api
            .getSeason(serie.seasonId(), appSettings.settings().apiToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CastLaunchListener(this, serie, season))
    }

    // Holders and calls under the names the Java listeners use (the holders are set in onCreate).
    lateinit var itemManager: ItemManager
    lateinit var settingsManager: AppSettings2
    lateinit var accountManager: AppSettings
    lateinit var preferences: SharedPreferences

    /** Whether the serie is in the user's favourites: SearchObserver sets it, EpisodeSelectListener toggles it. */
    @JvmField var isFirstLaunch = false

    /** The serie's comments (ActionObserver fills and attaches it). */
    @JvmField val itemsAdapter = CommentAdapter()

    /**
     * Does the same as updateProgress.
     */
    fun updateWatchProgress(selectedEpisode: SerieItem, progress: ProgressInfo?) = updateProgress(selectedEpisode, progress)

    /**
     * Does the same as showReleaseYear and throws the same ParseException.
     */
    @Throws(java.text.ParseException::class)
    fun setReleaseYear(date: String?) = showReleaseYear(date)
}
