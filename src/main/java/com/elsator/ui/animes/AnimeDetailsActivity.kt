/*
 * Runs an anime title's detail screen. onCreate injects dependencies, binds the layout with a
 * loading bar over hidden content, reads the title from the intent, starts the details fetch and
 * sets up the related and episode lists. The content appears only after scheduleContentReveal
 * finds both observerAttached and readyToPlay true. Cast session state is kept in castSession by
 * listeners that live between onResume and onPause. fetchStreamAndPlay routes an episode's streams
 * to a server chooser, an embed page, a link resolver or the player, whose intent launchPlayer and
 * launchPlayerWithSource build. onDestroy releases ads, pending posts, subscriptions and the ad
 * timer.
 */
package com.elsator.ui.animes

import app.download.CastListAdapter
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.elsator.R
import com.elsator.ui.player.activities.EasyPlexMainPlayer
import com.elsator.ui.player.activities.EmbedActivity
import com.elsator.ui.search.SearchResultsCallback
import com.elsator.ui.viewmodels.AnimeViewModel
import com.elsator.ui.viewmodels.LoginViewModel
import com.elsator.ui.viewmodels.MovieDetailViewModel
import comments.CommentAdapter
import app.databinding.ItemAnimeDetailBinding
import app.dralavan.listeners.DetailsObserver
import app.dralavan.listeners.MovieIntentReader
import app.dralavan.listeners.StreamChoiceListener
import app.dralavan.listeners.StreamController
import app.dralavan.listeners.ViewSwitchRunnable
import manager.AdManager
import app.prefs.AppSettings
import manager.AppSettings2
import manager.DataHolder
import media.AnimeItem
import media.MediaTitle
import media.SerieItem
import api.model.MediaLinkFactory
import app.profiles.ProfileState
import app.catalog.ConfigHolder
import app.catalog.ItemManager
import resolver.LinkResolver
import responses.SerieResponse
import tracking.PlaybackTracker
import app.util2.AppUtils
import app.util2.GridSpacingItemDecoration

open class AnimeDetailsActivity : androidx.appcompat.app.AppCompatActivity() {

    /**
     * Bound in onCreate and set to null in onDestroy. The observers in this package reach the
     * views through it with binding!!, so it holds a value only between those two calls.
     */
    @JvmField var binding: ItemAnimeDetailBinding? = null
    // The content's delayed reveal (scheduleContentReveal), cancelled with the screen.
    val revealHandler = Handler(Looper.getMainLooper())
    // The comment count request (CommentsObserver), cancelled with the screen.
    // So is a rating's answer (RatingCallback, ReviewCallback), which reloads and reveals the content.
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Read from the intent in onCreate. loadAnimeDetails dereferences it with !!, so the screen
     * needs a MediaTitle under the "movie" extra.
     */
    var movie: MediaTitle? = null
    lateinit var castContext: CastContext
    /**
     * The current Cast session or null. It is re-read on each resume and replaced when a session
     * starts or resumes. It is cleared only when the ended session is this same object.
     */
    var castSession: CastSession? = null

    /**
     * Created in onCreate, added to the Cast context in onResume and removed in onPause.
     */
    lateinit var castStateListener: SearchResultsCallback

    lateinit var repository: ConfigHolder
    lateinit var sessionData: DataHolder

    lateinit var playbackTracker: PlaybackTracker
    @JvmField var rewardedAd: RewardedAd? = null
    lateinit var progressTracker: AdManager

    lateinit var adapter: CastListAdapter
    @JvmField var isStarted = false
    @JvmField var isLoading = false
    lateinit var preferences: SharedPreferences
    lateinit var settings: AppSettings2
    lateinit var adLoader: AppSettings
    /**
     * One of the two gates of scheduleContentReveal. onCreate resets it to false, and the reveal
     * waits until it is true together with observerAttached.
     */
    @JvmField var readyToPlay = false
    /**
     * The other gate; loadAnimeDetails sets it to true once the details observer is registered.
     */
    var observerAttached = false
    /**
     * Read in onResume. With the VPN setting at 1, a true value clicks the close button and
     * finishes the task.
     */
    var isVpnActive = false
    /**
     * Read in onResume: any non-null value shows a toast and finishes the task.
     */
    var detectedApp: ApplicationInfo? = null

    // Ad
    var nativeAd: NativeAd? = null

    // ViewModels
    lateinit var animeViewModel: AnimeViewModel
    lateinit var movieDetailViewModel: MovieDetailViewModel
    lateinit var loginViewModel: LoginViewModel

    // Services
    lateinit var apiService: ItemManager

    lateinit var detailViewModel: ProfileState
    lateinit var clickHandler: StreamController

    /**
     * A single instance, so onPause removes the same object that onResume added.
     */
    val sessionListener = CastSessionListener()

    @JvmField var mediaInfo: AnimeItem? = null

    // The related animes list's adapter (LiveDataObserver kind 2 fills it; the injector creates it).
    @JvmField var contentLoader: app.home.RelatedItemsAdapter? = null

    lateinit var downloadManager: CommentAdapter
    /**
     * Passed as-is into the player's media link by both launch methods; it may be null.
     */
    @JvmField var accountId: String? = null

    /**
     * Injected; it builds all three ViewModels below, each scoped to this activity.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate and before the aliases below. Those aliases
        // read the injected lateinit fields, and reading them earlier throws
        // UninitializedPropertyAccessException.
        dagger.android.AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The injected holders under the names the Java listeners read.
        settingsManager = settings
        tokenManager = progressTracker
        sharedPreferences = preferences
        movieService = apiService
        authRepository = apiService

        // Inflates the layout, sets it as content and keeps the binding, which every view access
        // below needs.
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.item_anime_detail)
        binding!!.updateViewModel(detailViewModel)
        // The autoplay switch starts checked only when the setting equals exactly 1.
        detailViewModel.isSwitchChecked.set(settings.getSettings().getAutoplay() == 1)

        // Initialize Cast Context
        castStateListener = SearchResultsCallback(this)
        castContext = CastContext.getSharedInstance(this)

        // Read the movie from the intent
        val intent = intent
        // From API 33 the extra is read through MovieIntentReader. Older systems read the key
        // "movie" directly, the same key both launch methods write.
        if (Build.VERSION.SDK_INT >= 33) {
            movie = MovieIntentReader.getMovieExtra(intent) as MediaTitle?
        } else {
            movie = intent.getParcelableExtra<MediaTitle>("movie")
        }

        // Both reveal gates start closed, so nothing is shown before the details observer exists
        // and the screen is marked ready.
        observerAttached = false
        readyToPlay = false
        // The loading bar stays visible and the content hidden until the ViewSwitchRunnable posted
        // by scheduleContentReveal runs.
        binding!!.loadingBar.setVisibility(View.VISIBLE)
        binding!!.scrollContainer.setVisibility(View.GONE)

        AppUtils.applyWindowSettings(this)

        // Initialize ViewModels
        animeViewModel = ViewModelProvider(this, viewModelFactory).get(
            AnimeViewModel::class.java
        )
        movieDetailViewModel = ViewModelProvider(this, viewModelFactory).get(
            MovieDetailViewModel::class.java
        )
        loginViewModel = ViewModelProvider(this, viewModelFactory).get(
            LoginViewModel::class.java
        )

        // Registers the details observer and opens observerAttached. Its scheduleContentReveal
        // call posts nothing unless readyToPlay has become true by then.
        loadAnimeDetails()

        // Related titles list: vertical, with up to 4 off-screen item views kept in cache.
        binding!!.relatedList.setLayoutManager(
            LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
            )
        )
        binding!!.relatedList.setItemViewCacheSize(4)

        // Setup episodes list
        binding!!.episodesList.setAdapter(adapter)
        binding!!.episodesList.setHasFixedSize(true)
        binding!!.episodesList.setNestedScrollingEnabled(false)
        binding!!.episodesList.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        // Span count 1 with 0 dp spacing between items.
        binding!!.episodesList.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                AppUtils.dpToPx(this, 0)
            )
        )

        // Comments show only when the setting is exactly 1; any other value hides fabPlay and
        // commentsText.
        if (settings.getSettings().getEnableComments() != 1) {
            binding!!.fabPlay.setVisibility(View.GONE)
            binding!!.commentsText.setVisibility(View.GONE)
        }
    }

    /**
     * Posts the reveal 300 ms later only when both gates are open. loadAnimeDetails calls it after
     * opening observerAttached; if readyToPlay is still false then, nothing is posted, and a later
     * call with both gates open posts it. Each qualifying call posts one more runnable, and
     * onDestroy removes any that are still pending.
     */
    fun scheduleContentReveal() {
        if (this.observerAttached && this.readyToPlay) {
            revealHandler.postDelayed(ViewSwitchRunnable(this, 0), 300L)
        }
    }

    override fun onResume() {
        // Screen mode is reapplied on every resume, before super.onResume.
        AppUtils.applyScreenMode(this.settings.getSettings().getScreenMode(), this)

        // Both Cast listeners are registered only while the screen is resumed; onPause removes
        // them.
        this.castContext.addCastStateListener(this.castStateListener)
        this.castContext.sessionManager.addSessionManagerListener(this.sessionListener, CastSession::class.java)
        // Refreshes the session on every resume, since changes while paused are not heard.
        this.castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession()
        // With the VPN setting at 1 and isVpnActive true, the close button's click handler runs
        // and a toast is shown. The check further down repeats the same test and finishes the
        // task.
        if (this.settings.getSettings().getVpn() == 1 && this.isVpnActive) {
            this.binding!!.closeButton.performClick()
            Toast.makeText(this, R.string.vpn_message, Toast.LENGTH_SHORT).show()
        }
        // A non-null detectedApp shows a toast, then finishes this activity and those below it in
        // the task with the same affinity.
        if (this.detectedApp != null) {
            Toast.makeText(this, R.string.sniffer_message, Toast.LENGTH_SHORT).show()
            finishAffinity()
        }
        if (this.settings.getSettings().getVpn() == 1 && this.isVpnActive) {
            finishAffinity()
            Toast.makeText(this, R.string.vpn_message, Toast.LENGTH_SHORT).show()
        }
        super.onResume()
    }

    public override fun onPause() {
        this.castContext.removeCastStateListener(this.castStateListener)
        this.castContext.sessionManager.removeSessionManagerListener(this.sessionListener, CastSession::class.java)
        super.onPause()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Volume keys go to the Cast context first. The event is then dispatched normally, and the
        // return value comes from the default handling.
        castContext.onDispatchVolumeKeyEventBeforeJellyBean(event)
        return super.dispatchKeyEvent(event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Immersive mode is reapplied each time the window regains focus; losing focus changes
        // nothing.
        if (hasFocus) AppUtils.setImmersiveMode(this, true, 0)
    }

    /**
     * Starts the fetch for the title's id and observes the result with DetailsObserver kind 0.
     * Each call adds another observer tied to this lifecycle, and LiveData drops it when the
     * activity is destroyed.
     */
    fun loadAnimeDetails() {
        animeViewModel.fetchAnime(movie!!.id)
        animeViewModel.animeDetail.observe(
            this,
            DetailsObserver(this, 0)
        )

        observerAttached = true
        scheduleContentReveal()
    }

    override fun onDestroy() {
        // The native ad is destroyed and its reference dropped; the rewarded ad reference is only
        // dropped.
        if (nativeAd != null) {
            nativeAd!!.destroy()
            nativeAd = null
        }
        if (rewardedAd != null) {
            rewardedAd = null
        }
        // Clears Glide's shared in-memory image cache for the whole app, not only this screen's
        // images.
        com.bumptech.glide.Glide.get(this).clearMemory()
        // A null token removes every pending post, including a reveal that has not yet run.
        revealHandler.removeCallbacksAndMessages(null)
        // An episode's running web-view ad (AdWaitTimer) opens nothing once the screen is gone.
        if (::clickHandler.isInitialized) clickHandler.adTimer?.cancel()
        // clear disposes every held subscription, such as the stream request and the comment
        // count, and leaves the container usable.
        disposables.clear()
        // Dropped so this field no longer references the destroyed view tree.
        binding = null
        super.onDestroy()
    }

    ////// Cast session listener implementation

    inner class CastSessionListener : SessionManagerListener<CastSession> {
        override fun onSessionEnded(session: CastSession, error: Int) {
            // Identity check: if the ended session is not the one held, castSession stays
            // unchanged. The menu is rebuilt either way.
            if (session === castSession) {
                castSession = null
            }

            invalidateOptionsMenu()
        }

        /**
         * The empty callbacks leave castSession and the menu unchanged.
         */
        override fun onSessionEnding(session: CastSession) {
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            // A resumed session becomes the current one, and the menu is rebuilt against it.
            castSession = session

            invalidateOptionsMenu()
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
        }

        /**
         * A failed start only shows a toast; castSession keeps its previous value.
         */
        override fun onSessionStartFailed(session: CastSession, error: Int) {
            Toast.makeText(this@AnimeDetailsActivity, this@AnimeDetailsActivity.getString(R.string.unable_cast), Toast.LENGTH_SHORT).show()
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            // A newly started session replaces the held one.
            castSession = session

            invalidateOptionsMenu()
        }

        override fun onSessionStarting(session: CastSession) {
        }

        override fun onSessionSuspended(session: CastSession, error: Int) {
        }
    }

    // Loads the episode's stream sources, then shows a chooser, an embed page, a resolver or the player
    fun fetchStreamAndPlay(serie: SerieItem, movie: MediaTitle) {
        // Requests the streams for the episode id with the saved token on the IO scheduler and
        // delivers them on the main thread. onSubscribe adds the subscription to disposables, so
        // onDestroy cancels it. Errors and completion are ignored, so a failed request shows
        // nothing.
        apiService.api.getEpisodeStreams(serie.getEpisodeId(), settings.getSettings().token)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(
                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
            )
            .subscribe(object : AnimeStreamHost(this, serie, movie) {
                override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {
                    this@AnimeDetailsActivity.disposables.add(d)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: SerieResponse) {
                    // Only episode 0 and its first video decide the route, so the answer needs at
                    // least one of each. The server-dialog setting wins over the embed and hosts
                    // flags, which are then tried in that order.
                    val quality = t
                    if (settings.getSettings().getServerDialog() == 1) {
                        // One dialog row per video, labelled by its server. For 3 videos the array
                        // holds 3 names, and tapping the second passes index 1 to
                        // StreamChoiceListener along with the whole answer.
                        val sourceNames = arrayOfNulls<String>(quality.getEpisodes().get(0).getVideos().size)

                        for (i in 0 until quality.getEpisodes().get(0).getVideos().size) {
                            sourceNames.set(
                                i,
                                quality.getEpisodes().get(0).getVideos().get(i).getServer().toString()
                            )
                            // Get server qualities...
                        }

                        val builder = AlertDialog.Builder(this@AnimeDetailsActivity, R.style.MyAlertDialogTheme)
                        builder.setTitle(R.string.source_quality)
                        // Cancelable, so dismissing the dialog plays nothing.
                        builder.setCancelable(true)
                        builder.setItems(
                            sourceNames,
                            StreamChoiceListener(this, serie, movie, quality)
                        )
                        builder.show()
                    } else if (quality.getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {
                        // Embed flag 1: the first video's link opens in EmbedActivity under the
                        // "link" extra.
                        val intent = Intent(
                            this@AnimeDetailsActivity,
                            EmbedActivity::class.java
                        )
                        intent.putExtra("link", quality.getEpisodes().get(0).getVideos().get(0).getLink())
                        this@AnimeDetailsActivity.startActivity(intent)
                    } else if (quality.getEpisodes().get(0).getVideos().get(0).getSupportedHosts() == 1) {
                        // Supported-hosts flag 1: the link goes to LinkResolver, whose result
                        // reaches SnifferResultCallback together with this answer.
                        val linkResolver = LinkResolver(this@AnimeDetailsActivity)
                        linkResolver.callback =
                            SnifferResultCallback(this, quality)
                        linkResolver.find(quality.getEpisodes().get(0).getVideos().get(0).getLink())
                    } else {
                        // Otherwise the first video plays directly with its own link.
                        launchPlayer(this@AnimeDetailsActivity, serie, quality, movie)
                    }
                }
            })
    }

    /**
     * All four constants below equal 0.
     */
    companion object {
        /** The screen's initial state (0), as the series screen names it. */
        const val INITIAL_STATE: Int = 0

        const val DEFAULT_VALUE: Int = 0

        /** No flags (0), as its Java listeners read it (flag / NO_FLAGS). */
        const val flag: Int = 0
        const val NO_FLAGS: Int = 0

        /**
         * Builds the player's media link from the series item, episode 0 and its first video, then
         * starts EasyPlexMainPlayer. Go by the getters, not the local names: seasonNumber holds
         * the episode's getTmdbId, episodePosterPath the episode id as text, link the server,
         * serverName the getHls value, beforeDate the header, afterDate the getDrm value and
         * quality_source the user agent.
         */
        @JvmStatic
        fun launchPlayer(
            activity: AnimeDetailsActivity,
            serie: SerieItem,
            quality: SerieResponse,
            movie: MediaTitle
        ) {
            // The vote average converted to a Float and passed as the rating argument.
            val episodeRatings = quality.getEpisodes().get(0).getVoteAverage().toFloat()

            val tmdbId = serie.getTmdbId()
            val imdbId = serie.getImdbId()
            val isAnime = "anime"
            val seasonNumber =
                quality.getEpisodes().get(0).getTmdbId()
            val episodeNumber = quality.getEpisodes().get(0).getEpisodeNumber()
            val episodeId = quality.getEpisodes().get(0).getId().toString()
            val tvShowId = serie.getTvShowId()
            val tvShowPosterPath = serie.getPosterPath()
            val episodePosterPath = quality.getEpisodes().get(0).getId().toString()
            val episodeName = quality.getEpisodes().get(0).getName()
            val link = quality.getEpisodes().get(0).getVideos().get(0).getServer()
            val streamLink = quality.getEpisodes().get(0).getVideos().get(0).getLink()
            val serverName = quality.getEpisodes().get(0).getVideos().get(0).getHls()
            val afterDate = quality.getEpisodes().get(0).getVideos().get(0).getDrm()
            val beforeDate = quality.getEpisodes().get(0).getVideos().get(0).getHeader()

            val quality_source = quality.getEpisodes().get(0).getVideos().get(0).getUserAgent()

            val poster_path = movie.posterPath

            val the_intent = Intent(activity, EasyPlexMainPlayer::class.java)
            // create is called by position, so reordering these values changes which field each
            // one lands in.
            the_intent.putExtra(
                "easyplex_media_key",
                MediaLinkFactory.create(
                    serie.getItemId(),
                    null,
                    link,
                    isAnime,
                    tmdbId,
                    streamLink,
                    episodeName,
                    null,
                    seasonNumber,
                    tvShowId,
                    episodePosterPath,
                    imdbId,
                    episodeNumber.toString(),
                    tvShowPosterPath,
                    serie.getSeasondbId(),
                    episodeId,
                    serie.getPremium(),
                    serverName,
                    serie.getBackdropPath(),
                    poster_path,
                    quality.getEpisodes().get(0).getHasRecap(),
                    quality.getEpisodes().get(0).getRecapStart(),
                    activity.accountId,
                    movie.name,
                    episodeRatings,
                    beforeDate,
                    quality_source,
                    afterDate
                )
            )

            // The title also travels under "movie", the key onCreate reads. The cast requires
            // MediaTitle to be Parcelable at runtime.
            the_intent.putExtra("movie", movie as Parcelable)

            activity.startActivity(the_intent)
        }

        /**
         * Builds the same intent as launchPlayer, except that the stream slot takes the caller's
         * source instead of the first video's link. The server, HLS, header, DRM and user-agent
         * values still come from video 0.
         */
        @JvmStatic
        fun launchPlayerWithSource(
            activity: AnimeDetailsActivity,
            source: String,
            serie: SerieItem,
            quality: SerieResponse,
            movie: MediaTitle
        ) {
            val tmdbId = serie.getTmdbId()
            val imdbId = serie.getImdbId()
            val isAnime = "anime"
            val seasonNumber =
                quality.getEpisodes().get(0).getTmdbId()
            val episodeNumber = quality.getEpisodes().get(0).getEpisodeNumber()
            val episodeId = quality.getEpisodes().get(0).getId().toString()
            val tvShowId = serie.getTvShowId()
            val tvShowPosterPath = serie.getPosterPath()
            val episodePosterPath = quality.getEpisodes().get(0).getId().toString()
            val episodeName = quality.getEpisodes().get(0).getName()

            val link = quality.getEpisodes().get(0).getVideos().get(0).getServer()

            val serverName = quality.getEpisodes().get(0).getVideos().get(0).getHls()
            val afterDate = quality.getEpisodes().get(0).getVideos().get(0).getDrm()
            val beforeDate = quality.getEpisodes().get(0).getVideos().get(0).getHeader()

            val episodeRatings = quality.getEpisodes().get(0).getVoteAverage().toFloat()

            val quality_source = quality.getEpisodes().get(0).getVideos().get(0).getUserAgent()

            val poster_path = movie.posterPath

            val the_intent = Intent(activity, EasyPlexMainPlayer::class.java)
            the_intent.putExtra(
                "easyplex_media_key",
                MediaLinkFactory.create(
                    serie.getItemId(),
                    null,
                    link,
                    isAnime,
                    tmdbId,
                    source,
                    episodeName,
                    null,
                    seasonNumber,
                    tvShowId,
                    episodePosterPath,
                    imdbId,
                    episodeNumber.toString(),
                    tvShowPosterPath,
                    serie.getSeasondbId(),
                    episodeId,
                    serie.getPremium(),
                    serverName,
                    serie.getBackdropPath(),
                    poster_path,
                    quality.getEpisodes().get(0).getHasRecap(),
                    quality.getEpisodes().get(0).getRecapStart(),
                    activity.accountId,
                    movie.name,
                    episodeRatings,
                    beforeDate,
                    quality_source,
                    afterDate
                )
            )

            the_intent.putExtra("movie", movie as Parcelable)
            activity.startActivity(the_intent)
        }
    }

    /**
     * The episode-streams answer of fetchStreamAndPlay: the stream chooser, the quality and the
     * sniffer callbacks reach the screen (activity, also named owner), the episode (dataSource)
     * and the title (animeRepository) through it.
     */
    // Holders under the names the Java listeners use (set in onCreate).
    lateinit var settingsManager: AppSettings2
    lateinit var tokenManager: AdManager
    lateinit var sharedPreferences: SharedPreferences
    lateinit var movieService: ItemManager

    /** The item manager (= apiService) under the name the comments observer hands to CommentAdapter.setComments. */
    lateinit var authRepository: ItemManager

    /**
     * owner is the same reference as activity. Subclasses supply all four Observer callbacks.
     */
    abstract class DetailsHolder(
        @JvmField val activity: AnimeDetailsActivity,
        @JvmField val dataSource: SerieItem,
        @JvmField val animeRepository: MediaTitle
    ) : io.reactivex.rxjava3.core.Observer<SerieResponse> {
        @JvmField val owner: AnimeDetailsActivity = activity
    }
}
