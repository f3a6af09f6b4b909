/*
 * Shows a title's trailer preview: onCreate reads the title from the intent, loads movie, series
 * or anime details through the matching view model, then fills the type label, genres and poster
 * and starts trailer playback. Playback goes through LinkResolver, whose static base URL and ad
 * signals are set before each resolve. Its callback then shows a quality picker, starts the player
 * with the first quality or, on the fallback path, plays a YouTube id when resolving fails. The
 * binding lives from onCreate to onDestroy, and the label, genre and poster methods dereference
 * it, so they must run only in that window. The one-line methods at the end are aliases for the
 * same operations.
 */
package com.elsator.ui.trailer

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.elsator.R
import com.elsator.ui.player.activities.EasyPlexMainPlayer
import com.elsator.ui.viewmodels.AnimeViewModel
import com.elsator.ui.viewmodels.MovieDetailViewModel
import com.elsator.ui.viewmodels.SerieDetailViewModel
import dagger.android.DispatchingAndroidInjector
import app.prefs.AppSettings2
import app.trailer.TrailerSourceActivityListener
import app.trailer.TrailerSourceListener
import app.model.credits.CastMember
import app.databinding.ToolbarBinding
import app.util2.AppConstants
import app.util2.AppUtils
import api.model.MediaLinkFactory
import app.util4.QualityOption
import media.MediaTitle
import rx.observable.InjectorHost
import activity.ActivityRef
import resolver.LinkResolver
import androidx.databinding.DataBindingUtil
import javax.inject.Inject

class TrailerPreviewActivity: ActivityRef(), InjectorHost {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any?>

    @Inject
    lateinit var settings: AppSettings2

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    /**
     * Set in onCreate and cleared in onDestroy; the label, genre and poster methods use it with
     * !!, so calling them outside that span throws.
     */
    @JvmField var binding : ToolbarBinding? = null
    /**
     * Replaced by a new resolver on each playVideo or playVideoWithFallback call; reading it
     * before either has run throws, as it is lateinit.
     */
    lateinit var streamLoader: LinkResolver


    override fun androidInjector(): DispatchingAndroidInjector<Any?> {
        return androidInjector
    }


    //load poster
    fun loadPoster(poster: String){
        // Uses the application context, so the request is not bound to this activity's lifecycle;
        // DiskCacheStrategy.ALL keeps both the source image and the transformed bitmap on disk.
        Glide.with(applicationContext)
            .asBitmap()
            .load(poster)
            .centerInside()
            .transition(BitmapTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding!!.menuIcon)
    }

    /**
     * Joins the names with ", ", adding none after the last index; for ["Action", "Drama"] the
     * text becomes "Action, Drama", and a null list leaves the text empty.
     */
    fun setGenres(genres: List<CastMember>?) {
        var listToString = ""
        if (genres != null){
            for (i in genres.indices) {
                if (genres[i] != null) {
                    listToString = if (i == (genres.size - 1)) {
                        listToString + genres[i].name
                    } else {
                        listToString + genres[i].name + ", "
                    }
                }
            }
        }
        binding!!.titleText.text = listToString
    }

    @SuppressLint("StaticFieldLeak")
    fun playVideo(id: String, videoId: String, type: String, deepLink: Boolean){
        if (deepLink){
           var code = id
            code = if (!id.contains("youtube")){
                "https://www.youtube.com/watch?v=$id"
            } else{
                code
            }

            streamLoader = LinkResolver(this)
           
            
            // palSignals and baseUrl are static on LinkResolver, so they hold for every resolver;
            // a null or empty ad config leaves whatever value was set earlier.
            val config = settings.loadConfig()
            val adConfig = config.adConfig
            if (adConfig != null && !adConfig.isEmpty()) {
                LinkResolver.palSignals = adConfig
            }

            LinkResolver.baseUrl = AppConstants.panelApiUrl


            // The callback is assigned before resolve(code) so the resolver has a target for its
            // result.
            streamLoader.callback = object : ActivitySourceHandler(this@TrailerPreviewActivity) {
                override fun onQualities(
                    qualities: java.util.ArrayList<QualityOption>?,
                    isDeepLink: Boolean
                ) {

                    // Inside this object, this is the handler itself, which is what the dialog
                    // listener receives along with the qualities, videoId and type.
                    if (isDeepLink){
                        if (qualities != null){
                            // Dialog row i shows qualities[i].title, so a selected index maps
                            // straight back to the same entry in the list.
                            val items: Array<CharSequence?> = arrayOfNulls(qualities.size)
                            for (i in qualities.indices) {
                                items[i] = qualities[i].title
                            }
                            val mDialog: AlertDialog.Builder = AlertDialog.Builder(this@TrailerPreviewActivity, R.style.MyAlertDialogTheme)
                            mDialog.setTitle(getString(R.string.select_qualities))
                                .setCancelable(true)
                                .setItems(items, TrailerSourceActivityListener(this, videoId, qualities, type) )
                                .show()
                        }else{
                            Toast.makeText(this@TrailerPreviewActivity, "NULL", Toast.LENGTH_SHORT).show()
                        }

                    }else{
                        // This branch needs a non-null, non-empty list; only the first quality's
                        // url is played, with the other arguments matching the direct-play branch
                        // below.
                        val intent = Intent(this@TrailerPreviewActivity, EasyPlexMainPlayer::class.java).putExtra(
                            "easyplex_media_key",
                            MediaLinkFactory.newInstance(
                                "4", null, null, "trailer", videoId, qualities!![0].url, type,
                                null, null, null, null, null, null, null, null, null, null,
                                0, null, null, 0, 0, null, null, 0.0f, null, null, 0
                            ))
                        startActivity(intent)
                        // Closing after the player starts means going back from the player skips
                        // this preview.
                        finish()
                    }

                }

                // Failure is ignored here, so the preview stays open with nothing playing.
                override fun onFailure() {
                }

            }

            streamLoader.resolve(code)
        }else{
            // Without deep linking, id is used as the playable URL without any resolving.
            val intent = Intent(this@TrailerPreviewActivity, EasyPlexMainPlayer::class.java).putExtra(
                "easyplex_media_key",
                MediaLinkFactory.newInstance("4", null, null, "trailer", videoId, id, type,
                    null, null, null, null, null, null, null, null, null, null,
                    0, null, null, 0, 0, null, null, 0.0f, null, null, 0))
            startActivity(intent)
            finish()
        }

    }

    /**
     * The anime flag is checked first, so an anime that also has a name is still labelled ANIME;
     * otherwise a non-null name means SERIE, else MOVIE.
     */
    fun setTypeLabel(movie: MediaTitle) {
        when {
            movie.isAnime == 1 -> {
                binding!!.secondaryText.text = "ANIME"
            }
            movie.name != null -> {
                binding!!.secondaryText.text = "SERIE"
            }
            else -> {
                binding!!.secondaryText.text = "MOVIE"
            }
        }
    }



    /**
     * Reapplies immersive mode each time the window regains focus, for example after the quality
     * dialog closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus){
            AppUtils.applyImmersiveMode(this, true, 0)
        }
    }

    /**
     * Unlike playVideo, this always resolves, keeps the activity open after starting the player,
     * and plays fallbackYouTubeId when resolving fails.
     */
    fun playVideoWithFallback(
        id: String,
        videoId: String,
        type: String,
        fallbackYouTubeId: String
    ) {
        var code = id
        code = if (!id.contains("youtube")) {
            "https://www.youtube.com/watch?v=$id"
        } else {
            code
        }

        streamLoader = LinkResolver(this)
       
        
        val config = settings.loadConfig()
        val adConfig = config.adConfig
        if (adConfig != null && !adConfig.isEmpty()) {
            LinkResolver.palSignals = adConfig
        }

        LinkResolver.baseUrl = AppConstants.panelApiUrl

        // Same resolver setup as playVideo, but the quality dialog here uses TrailerSourceListener
        // with this handler.
        streamLoader.callback = object : DialogSourceHandler(this@TrailerPreviewActivity) {
            override fun onQualities(
                qualities: java.util.ArrayList<QualityOption>?,
                isDeepLink: Boolean
            ) {
                if (isDeepLink) {
                    if (qualities != null) {
                        val items: Array<CharSequence?> = arrayOfNulls(qualities.size)
                        for (i in qualities.indices) {
                            items[i] = qualities[i].title
                        }
                        val mDialog: AlertDialog.Builder = AlertDialog.Builder(this@TrailerPreviewActivity, R.style.MyAlertDialogTheme)
                        mDialog.setTitle(getString(R.string.select_qualities))
                            .setCancelable(true)
                            .setItems(items, TrailerSourceListener(this, videoId, qualities, type))
                            .show()
                    } else {
                        Toast.makeText(this@TrailerPreviewActivity, "NULL", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    val intent = Intent(this@TrailerPreviewActivity, EasyPlexMainPlayer::class.java).putExtra(
                        "easyplex_media_key",
                        MediaLinkFactory.newInstance(
                            "4", null, null, "trailer", videoId, qualities!![0].url, type,
                            null, null, null, null, null, null, null, null, null, null,
                            0, null, null, 0, 0, null, null, 0.0f, null, null, 0
                        )
                    )
                    // No finish here, so this preview remains beneath the player.
                    this@TrailerPreviewActivity.startActivity(intent)
                }
            }

            // The fallback id goes into the same argument that carries the resolved URL on
            // success.
            override fun onFailure() {
                val intent = Intent(this@TrailerPreviewActivity, EasyPlexMainPlayer::class.java).putExtra(
                    "easyplex_media_key",
                    MediaLinkFactory.newInstance(
                        "4", null, null, "trailer", videoId, fallbackYouTubeId, type,
                        null, null, null, null, null, null, null, null, null, null,
                        0, null, null, 0, 0, null, null, 0.0f, null, null, 0
                    )
                )
                this@TrailerPreviewActivity.startActivity(intent)
            }
        }

        streamLoader.resolve(code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // settings must already be injected when this runs, or the lateinit access throws.
        prefs = settings
        // Set before any observer below can fire, since their callbacks write to the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.upcoming_titles_overview)
        AppUtils.applyImmersiveMode(this, true, 0)


        AppUtils.applyFullScreen(this)


        //Get selected movie from intent
        val movie = intent.getParcelableExtra<MediaTitle>("movie")


        // All three view models come from the same factory, but only one is used, chosen by the
        // checks below.
        val movieViewModel: MovieDetailViewModel = ViewModelProvider(this,viewModelFactory).get(MovieDetailViewModel::class.java)
        val serieViewModel: SerieDetailViewModel = ViewModelProvider(this,viewModelFactory)[SerieDetailViewModel::class.java]
        val animeViewModel: AnimeViewModel  = ViewModelProvider(this,viewModelFactory)[AnimeViewModel::class.java]


        // A non-null title selects the movie path; otherwise isAnime == 1 selects the anime
        // search, and anything else loads a series.
        if (movie?.title != null){
            movieViewModel.loadMovie(movie.id)
            // Only SUCCESS acts; loading and error states leave the screen unchanged.
            trailerState(movieViewModel.movie).observe(this, object : Observer<State2<Movie>?> {
                override fun onChanged(movieState: State2<Movie>?) {
                    when (movieState) {
                        is State2.SUCCESS -> {
                            val currentMovie = movieState.data
                            // Goes through the Movie overload, which labels by the title's source.
                            setTypeLabel(movie = currentMovie)
                            setGenres(currentMovie.genre)
                            loadPoster(currentMovie.poster)
                            currentMovie.trailerLink?.let {
                                // Plays trailerLink, falling back to youtubeTrailer if resolving
                                // fails; with no trailer link nothing plays.
                                playVideoWithFallback(it, currentMovie.movieTitle, "local", currentMovie.youtubeTrailer)
                            }
                        }
                        is State2.LOADING -> {
                        }
                        is State2.ERROR -> {
                        }
                    }
                }

            })
        }else{

            if (movie!!.isAnime == 1){

                animeViewModel.search(movie.id)
                animeState(animeViewModel.searchResults).observe(this, Observer {
                    when (it){
                        is State.SUCCESS -> {
                            setTypeLabel(movie = movie)
                            // Only the first result is used, and its genre string is split on
                            // commas alone, so "Action,Drama" gives "Action" and "Drama" while
                            // "Action, Drama" gives "Action" and " Drama".
                            setGenres(it.data[0].genres.split(',').map {
                                CastMember().apply {
                                    name = it
                                }
                            })
                            loadPoster(movie.poster)
                            val mediaUrl = it.data[0].media
                            // A null extraction result skips playback entirely.
                            VideoExtractor().getTrailerVideoFromJson(mediaUrl)?.let { it1 ->
                                playVideoWithFallback(it1, it.data[0].title, "local", it.data[0].youtubeTrailer)
                            }
                        }
                    }
                }
                )

            }else{

                serieViewModel.loadSerie(movie.id)
                trailerState(serieViewModel.serie).observe(this, Observer {
                    when (it){
                        is State2.SUCCESS -> {
                            val serie = it.data
                            // The label comes from the intent's title, not the loaded series.
                            setTypeLabel(movie = movie)
                            setGenres(serie.genre)
                            loadPoster(serie.poster)
                            serie.trailerLink?.let {
                                playVideoWithFallback(it, serie.tvSerieTitle, "local", serie.youtubeTrailer)
                            }
                        }
                        is State2.LOADING -> {
                        }
                        is State2.ERROR -> {

                        }
                    }
                }
                )


            }
        }


    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references so later UI calls cannot reach destroyed views.
        binding = null
    }

    /** setTypeLabel for a loaded title's trailer fields (the title it was read from). */
    fun setTypeLabel(movie: Movie) {
        // Delegates to the MediaTitle overload using the loaded title's source.
        setTypeLabel(movie.source)
    }

    /** playVideo's quality callback; the quality dialog's listener finishes this activity. */
    abstract class ActivitySourceHandler(@JvmField val activity: TrailerPreviewActivity) : LinkResolver.QualityCallback

    /** playVideoWithFallback's quality callback; the quality dialog's listener starts the player from this activity. */
    abstract class DialogSourceHandler(@JvmField val activity: TrailerPreviewActivity) : LinkResolver.QualityCallback

    // The loaded title's trailer as observer.SwitchingObserver (kind 2) hands it in: the settings (set in
    // onCreate), the source choice / direct play, the genres and the type label under that observer's names.
    lateinit var prefs: AppSettings2

    /**
     * These forward unchanged to the methods above; showGenres first maps each genre to a
     * CastMember that carries only its name.
     */
    fun showTrailerOptions(id: String, videoId: String, type: String, fallbackYouTubeId: String) =
        playVideoWithFallback(id, videoId, type, fallbackYouTubeId)

    fun playTrailer(id: String, videoId: String, type: String, deepLink: Boolean) = playVideo(id, videoId, type, deepLink)

    fun showGenres(genres: List<genres.Genre>?) = setGenres(genres?.map { genre -> CastMember().apply { name = genre.name } })

    fun bindMovie(movie: MediaTitle) = setTypeLabel(movie)

}
