/*
 * Routes a click to one of five actions by its kind code. Kind 0 toggles a movie in favorites or
 * the watchlist, and kind 1 does the same for a series. Kind 2 starts or links to an app update
 * from the splash screen. Kind 3 fetches a movie and plays it from a player list row. Any other
 * value opens a details screen for a filmography item. Online favorites are used only when the
 * setting is on and a token exists; they run remote calls on the io scheduler and observe results
 * on the main thread. Otherwise a local store is used.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.splash.SplashActivity;
import com.elsator.ui.viewmodels.MovieDetailViewModel;
import com.elsator.ui.viewmodels.SerieDetailViewModel;

import app.castlist.FilmographyAdapter;
import app.catalog.ConfigHolder;
import app.databinding.DialogUpdateAlertBinding;
import app.player.MediaPlayCallback;
import app.player.PlayerMoviesAdapter;
import app.splash.ApkDownloadCallback;
import app.ui.actions.DownloadCompletionHandler;
import app.ui.callbacks.ActionRunnable;
import app.util2.AppUtils;
import favorites.RemoveSerieWatchListCallback;
import media.MediaStub;
import media.MediaTitle;
import watchlist.AddSerieWatchListCallback;

import java.io.File;

/**
 * Click handler shared by several screens; the kind selects the action.
 */
public final class EpisodeSelectListener implements View.OnClickListener {
    /**
     * Kinds 0 and 1 expect a MovieDetailsActivity or SerieDetailsActivity with a MediaTitle. Kind
     * 2 expects a SplashActivity with a DialogUpdateAlertBinding, and kind 3 a
     * PlayerMoviesAdapter.MovieViewHolder with a MediaTitle. Any other value expects a
     * FilmographyAdapter.FilmographyViewHolder with a MediaTitle. A mismatch throws
     * ClassCastException in onClick.
     */
    public final int kind;
    public final Object activity;
    public final Object item;

    /**
     * The kind is not validated. Unknown values fall through to the filmography branch.
     */
    public EpisodeSelectListener(int kind, Object activity, Object item) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        int kind = this.kind;
        Object activity = this.activity;
        Object item = this.item;
        switch (kind) {
            case 0:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) activity;
                MediaTitle mediaTitle = (MediaTitle) item;
                // Online favorites need both the favoriteOnline setting equal to 1 and a non-null
                // access token. If either check fails, the local database branch below runs
                // instead.
                if (movieDetailsActivity.appConfig.getSettings().getFavoriteOnline() == 1 && movieDetailsActivity.accountManager.getAuth().getAccessToken() != null) {
                    // isActive records whether the movie is currently a favorite, so each click
                    // flips it: true removes and false adds. The flag and the button icon change
                    // at once, before the remote call returns.
                    if (movieDetailsActivity.isActive) {
                        ConfigHolder configHolder = movieDetailsActivity.watchHistory;
                        String id = mediaTitle.getId();
                        configHolder.remoteRepository.removeMovieFromFavorites(id).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MovieDetailsActivity.RemoveWatchListCallback(movieDetailsActivity));
                        movieDetailsActivity.isActive = false;
                        movieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        return;
                    }
                    ConfigHolder configHolder2 = movieDetailsActivity.watchHistory;
                    String id2 = mediaTitle.getId();
                    configHolder2.remoteRepository.addMovieToFavorites(id2).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new com.elsator.ui.moviedetails.WatchlistObserver(movieDetailsActivity, mediaTitle));
                    movieDetailsActivity.isActive = true;
                    movieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    return;
                } else if (movieDetailsActivity.movieRepository.database.hasMovie(Integer.parseInt(mediaTitle.getId()))) {
                    movieDetailsActivity.movieDetailViewModel.removeFromWatchlist(mediaTitle);
                    movieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    AppUtils.showToast(movieDetailsActivity.getApplicationContext(), movieDetailsActivity.getString(R.string.removed_mylist) + mediaTitle.getTitle());
                    return;
                } else {
                    // The add action runs through DownloadCompletionHandler as a Completable on
                    // the io scheduler. It is held in the view model's CompositeDisposable, so
                    // clearing that also cancels it. The icon and toast update immediately without
                    // waiting for it.
                    MovieDetailViewModel movieDetailViewModel = movieDetailsActivity.movieDetailViewModel;
                    movieDetailViewModel.getClass();
                    timber.log.Timber.i("Movie Added To Watchlist", new Object[0]);
                    io.reactivex.rxjava3.disposables.CompositeDisposable disposables = movieDetailViewModel.disposables;
                    DownloadCompletionHandler completionHandler = new DownloadCompletionHandler(movieDetailViewModel, mediaTitle);
                    disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(completionHandler).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe());
                    movieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    AppUtils.showToast(movieDetailsActivity.getApplicationContext(), movieDetailsActivity.getString(R.string.added_mylist) + mediaTitle.getTitle());
                    return;
                }
            case 1:
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) activity;
                MediaTitle mediaTitle2 = (MediaTitle) item;
                // Same toggle as the movie case. Here isFirstLaunch serves as the favorite flag
                // and playbackTracker supplies the remote repository.
                if (serieDetailsActivity.appSettings.getSettings().getFavoriteOnline() == 1 && serieDetailsActivity.adsManager.getAuth().getAccessToken() != null) {
                    if (serieDetailsActivity.isFirstLaunch) {
                        ConfigHolder configHolder3 = serieDetailsActivity.playbackTracker;
                        String id3 = mediaTitle2.getId();
                        configHolder3.remoteRepository.removeSerieFromFavorites(id3).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RemoveSerieWatchListCallback(serieDetailsActivity));
                        serieDetailsActivity.isFirstLaunch = false;
                        serieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        return;
                    }
                    ConfigHolder configHolder4 = serieDetailsActivity.playbackTracker;
                    String id4 = mediaTitle2.getId();
                    configHolder4.remoteRepository.addSerieToFavorites(id4).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AddSerieWatchListCallback(serieDetailsActivity));
                    serieDetailsActivity.isFirstLaunch = true;
                    serieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    return;
                } else {
                    // The local branch keys on the activity's season field, not on the clicked
                    // MediaTitle. Its id drives the lookup and its name appears in the toast.
                    MediaStub season = serieDetailsActivity.season;
                    if (serieDetailsActivity.movieService.mapper.hasSeries(Integer.parseInt(season.getId()))) {
                        timber.log.Timber.i("Removed From Watchlist", new Object[0]);
                        serieDetailsActivity.serieDetailViewModel.removeFromWatchlist(season);
                        serieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        AppUtils.showToast(serieDetailsActivity.getApplicationContext(), "Removed: " + season.getName());
                        serieDetailsActivity.serieDetailViewModel.removeFromWatchlist(season);
                        return;
                    }
                    timber.log.Timber.Forest logTree = timber.log.Timber.Forest;
                    logTree.i("Added To Watchlist", new Object[0]);
                    SerieDetailViewModel serieDetailViewModel = serieDetailsActivity.serieDetailViewModel;
                    serieDetailViewModel.getClass();
                    logTree.i("Serie Added To Watchlist");
                    io.reactivex.rxjava3.disposables.CompositeDisposable disposables = serieDetailViewModel.disposables;
                    // ActionRunnable, built with the view model, the season and 1, runs as a
                    // Completable on the io scheduler. It is tracked in the view model's
                    // disposables while the icon and toast update right away.
                    ActionRunnable actionRunnable = new ActionRunnable(serieDetailViewModel, season, 1);
                    disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(actionRunnable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe());
                    serieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    AppUtils.showToast(serieDetailsActivity.getApplicationContext(), "Added: " + season.getName());
                    return;
                }
            case 2:
                SplashActivity splashActivity = (SplashActivity) activity;
                DialogUpdateAlertBinding movieDetailBinding5 = (DialogUpdateAlertBinding) item;
                // A forced update (setting 1) downloads the APK inside the app. Otherwise the user
                // is sent to a URL through an ACTION_VIEW intent.
                if (splashActivity.userSession.getSettings().getForceInappupdate() == 1) {
                    // The file name is the app name, then the latest version with all whitespace
                    // removed, then ".apk". For example, "App" and "2.1 beta" give App2.1beta.apk.
                    String str = splashActivity.userSession.getSettings().getAppName() + splashActivity.userSession.getSettings().getLatestVersion().replaceAll("\\s+", "") + ".apk";
                    String updateUrl = splashActivity.userSession.getSettings().getAppUrlAndroid();
                    // The target folder is the "cache" preference, which defaults to the public
                    // Downloads directory when unset. ApkDownloadCallback receives the splash
                    // activity and the dialog binding.
                    download.FileDownloader request = new download.FileDownloader(updateUrl, new File(splashActivity.preferences.getString("cache", String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))), str));
                    request.start(new ApkDownloadCallback(splashActivity, movieDetailBinding5));
                    return;
                } else if (splashActivity.userSession.getSettings().getAppUrlAndroid() == null || splashActivity.userSession.getSettings().getAppUrlAndroid().isEmpty()) {
                    splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(splashActivity.getString(R.string.yobex))));
                    return;
                } else {
                    splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(splashActivity.userSession.getSettings().getAppUrlAndroid())));
                    return;
                }
            case 3:
                PlayerMoviesAdapter.MovieViewHolder movieViewHolder = (PlayerMoviesAdapter.MovieViewHolder) activity;
                MediaTitle mediaTitle3 = (MediaTitle) item;
                PlayerMoviesAdapter playerMoviesAdapter = movieViewHolder.adapter;
                // When login is required (setting 1) and no access token exists, a short toast is
                // shown and nothing is fetched.
                if (playerMoviesAdapter.settings.getSettings().getLoginRequired() == 1 && playerMoviesAdapter.adManager.getAuth().getAccessToken() == null) {
                    Toast.makeText(playerMoviesAdapter.context, R.string.you_must_be_logged_in_to_watch_the_stream, 0).show();
                    return;
                } else {
                    // Fetches the movie by id on the io scheduler. The result goes, on the main
                    // thread, to MediaPlayCallback together with the row holder and the title.
                    playerMoviesAdapter.sessionStore.fetchMovie(mediaTitle3.getId()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MediaPlayCallback(movieViewHolder, mediaTitle3));
                    return;
                }
            default:
                FilmographyAdapter.FilmographyViewHolder filmographyViewHolder = (FilmographyAdapter.FilmographyViewHolder) activity;
                MediaTitle mediaTitle4 = (MediaTitle) item;
                Context context = filmographyViewHolder.adapter.context;
                // A null type throws NullPointerException here. "serie" and "anime" pick their own
                // details screens, and any other type opens the movie screen.
                if (mediaTitle4.getType().equals("serie")) {
                    Intent intent = new Intent(context, SerieDetailsActivity.class);
                    intent.putExtra("movie", mediaTitle4);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets startActivity work
                    // from a context that is not an Activity. Each branch passes the item under
                    // the "movie" extra.
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                    return;
                } else if (mediaTitle4.getType().equals("anime")) {
                    Intent intent2 = new Intent(context, AnimeDetailsActivity.class);
                    intent2.putExtra("movie", mediaTitle4);
                    intent2.setFlags(268435456);
                    context.startActivity(intent2);
                    return;
                } else {
                    Intent intent3 = new Intent(context, MovieDetailsActivity.class);
                    intent3.putExtra("movie", mediaTitle4);
                    intent3.setFlags(268435456);
                    context.startActivity(intent3);
                    return;
                }
        }
    }
}
