package com.elsator.ui.moviedetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.elsator.R;
import com.elsator.ui.player.activities.EmbedActivity;
import com.elsator.ui.viewmodels.LoginViewModel;
import com.elsator.ui.viewmodels.MovieDetailViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import api.model.FavoriteState;
import api.model.ProgressInfo;
import app.catalog.ConfigHolder;
import app.catalog.ItemManager;
import app.comment2.CommentAdapter;
import app.databinding.ItemMovieDetailBinding;
import app.download.CastListAdapter;
import app.download.DownloadsAdapter;
import app.dralavan.listeners.MovieIntentReader;
import app.home.RelatedItemsAdapter;
import app.stream2.MediaSource;
import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.DetailsObserver;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DialogConfirmListener;
import app.ui.listeners.EpisodeClickListener;
import app.ui.listeners.FullScreenAdCallback;
import app.ui.listeners.PlayerLaunchClickListener;
import app.ui.listeners.ProgressObserver;
import app.ui.listeners.RewardedAdClickListener;
import app.ui.listeners.RewardedAdLoadCallback2;
import app.util2.AppUtils;
import app.util2.DialogUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import media.DownloadEntity;
import media.MediaTitle;
import resolver.LinkResolver;
import settings.AdManager;
import settings.AppSettings2;

/**
 * Shows a movie's details. The movie comes in the "movie" extra; its full record is loaded by id
 * and bound by DetailsObserver, and the listeners of app.ui.listeners call back into the members
 * here to play, cast, download and unlock it.
 */
public class MovieDetailsActivity extends base.ActivityRef {
    public static final int DEFAULT_VALUE = 0;
    public static int launchCount;

    public ItemMovieDetailBinding binding;
    // The title from the intent, under the names the listeners read it by.
    public MediaTitle movie;
    public MediaTitle media;
    public MediaTitle currentMedia;
    // The full record, once loaded.
    public MediaTitle movieDetail;

    // Injected.
    public AppSettings2 settingsManager;
    public AppSettings2 appConfig;
    public AdManager authManager;
    public AdManager accountManager;
    // The user/profile settings (premium flag, selected profile): app.prefs.AppSettings, as the listeners read it.
    public app.prefs.AppSettings profileManager;
    public AdManager tokenManager;
    public AdManager sessionManager;
    public AdManager adManager;
    public ItemManager itemManager;
    public ItemManager movieRepository;
    public ItemManager mediaRepository;
    public ItemManager commentRepository;
    public ConfigHolder watchHistory;
    public settings.DataHolder dataHolder;
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;
    public CastListAdapter castAdapter;
    public CastListAdapter userDataStore;
    public CommentAdapter commentsAdapter;
    public RelatedItemsAdapter relatedAdapter;
    public ViewModelProvider.Factory viewModelFactory;

    public MovieDetailViewModel movieDetailViewModel;
    public MovieDetailViewModel viewModel;
    public LoginViewModel loginViewModel;

    public CommentAdapter commentAdapter;
    public LinkResolver linkResolver;
    public DownloadEntity downloadsRepository;
    public String subtitleLanguage;
    public CastSession castSession;
    public RewardedAd rewardedAd;
    public CountDownTimer countDownTimer;
    public CountDownTimer adTimer;
    public CountDownTimer adCountDownTimer;
    public CountDownTimer downloadTimer;
    public boolean isActive;
    public boolean isLoading;
    public boolean isMovieFavorite;
    public boolean webViewAdLoaded;
    public boolean webViewLoaded;
    // The content's delayed reveal (DetailsObserver) and the comment count request, cancelled with the screen.
    public final android.os.Handler revealHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the injected fields are set before anything reads them.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = (ItemMovieDetailBinding) DataBindingUtil.setContentView(this, R.layout.item_movie_detail);

        // API 33 and up read the extra through MovieIntentReader; older releases use the "movie"
        // parcelable key. A missing extra throws at loadMovie below.
        if (Build.VERSION.SDK_INT >= 33) {
            movie = MovieIntentReader.getMovieExtra(getIntent());
        } else {
            movie = getIntent().getParcelableExtra("movie");
        }
        media = movie;
        currentMedia = movie;

        // Null when nothing is connected or the device has no Cast module.
        castSession = cast.CastSessionProvider.getSession(this);
        linkResolver = new LinkResolver(this);

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.itemDetailContainer.setVisibility(View.GONE);

        movieDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);
        viewModel = movieDetailViewModel;
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        // DetailsObserver binds the record; the content shows when its UiUpdateRunnable runs.
        movieDetailViewModel.movie.observe(this, detail -> movieDetail = detail);
        movieDetailViewModel.movie.observe(this, new DetailsObserver(this, 0));
        loadMovie(movie.getId());
        loadRewardedAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (castSession == null) {
            castSession = cast.CastSessionProvider.getSession(this);
        }
    }

    @Override
    public void onDestroy() {
        // Timers still running would call back into a destroyed screen.
        for (CountDownTimer timer : new CountDownTimer[]{countDownTimer, adTimer, adCountDownTimer, downloadTimer}) {
            if (timer != null) {
                timer.cancel();
            }
        }
        rewardedAd = null;
        revealHandler.removeCallbacksAndMessages(null);
        disposables.clear();
        binding = null;
        super.onDestroy();
    }

    /**
     * Loads the movie by id; DetailsObserver binds it when it arrives.
     */
    public final void loadMovie(String id) {
        movieDetailViewModel.loadMovie(id);
    }

    /**
     * Loads the movie again after a rating, so the new vote average shows.
     */
    public final void loadMovieData(String id) {
        loadMovie(id);
    }

    /**
     * Looks up the stored resume point of the movie; ProgressObserver shows or hides the resume
     * card from it.
     */
    public final void fetchServers(String id) {
        movieRepository.store.findById(Integer.parseInt(id)).observe(this, new ProgressObserver(this, 0));
    }

    /**
     * Shows the resume card for a resume point that arrives later (a finished playback).
     */
    public static void updateDownloadProgress(MovieDetailsActivity activity, ProgressInfo progress) {
        new ProgressObserver(activity, 0).onChanged(progress);
    }

    /**
     * Shows only the year of a yyyy-MM-dd date; an empty date clears it.
     */
    public final void showReleaseYear(String date) throws ParseException {
        if (date == null || date.trim().isEmpty()) {
            binding.textMovieRelease.setText("");
            return;
        }
        binding.textMovieRelease.setText(new SimpleDateFormat("yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(date)));
    }

    /**
     * Loads a rewarded ad unless one is already held.
     */
    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            RewardedAd.load(this, settingsManager.getSettings().getAdUnitIdRewarded(), new AdRequest.Builder().build(), new RewardedAdLoadCallback2(this));
        }
    }

    /**
     * Plays the movie: no video shows the no-stream dialog; with the panel's server choice on
     * (server_dialog_selection 1) several videos let the user pick a server (EpisodeClickListener
     * plays the chosen one), else the first plays at once, as the in-player lists do.
     */
    public final void playMovie(MediaTitle item) {
        List<MediaSource> videos = item.getVideos();
        if (videos == null || videos.isEmpty()) {
            DialogUtils.showNoStreamDialog(this);
            return;
        }
        EpisodeClickListener choice = new EpisodeClickListener(this, item);
        if (videos.size() == 1 || settingsManager.getSettings().getServerDialogSelection() != 1) {
            choice.onClick(null, 0);
            return;
        }
        String[] servers = new String[videos.size()];
        for (int i = 0; i < servers.length; i++) {
            servers[i] = videos.get(i).getServer();
        }
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(servers, choice)
                .show();
    }

    /** Plays the movie once the web view ad has run. */
    public final void playMedia(MediaTitle item) {
        playMovie(item);
    }

    /** Plays the movie once the countdown ad has run. */
    public final void playAfterAd(MediaTitle item) {
        playMovie(item);
    }

    /** Plays the movie once the rewarded ad has paid out. */
    public final void unlockMedia(MediaTitle item) {
        playMovie(item);
    }

    /** Shows an interstitial, then plays the movie. */
    public final void unlockWithInterstitial(MediaTitle item) {
        AppUtils.loadInterstitial(settingsManager, this);
        playMovie(item);
    }

    /**
     * Offers the rewarded ad that unlocks the title, or a subscription.
     */
    public final void showSubscribeDialog(MediaTitle item, boolean showAd) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_subscribe);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(this, item, showAd, dialog));
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
            dialog.dismiss();
            DialogUtils.showPremiumDialog(this, settingsManager.getSettings().getPremiumInfo());
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Plays the link in the built-in player.
     */
    public final void playWithDefaultPlayer(MediaTitle item, String link, MediaSource source) {
        // The played movie goes into the watch history (Home's continue-watching row).
        app.util2.EventReporter.reportMovie(item, profileManager, itemManager, "", dataHolder, settingsManager);
        if (source != null && source.getEmbed() == 1) {
            startActivity(new Intent(this, EmbedActivity.class).putExtra("link", link));
            return;
        }
        AppUtils.playMovieSource(this, link, item, source);
    }

    /** Plays the link in the built-in player, chosen from the player dialog. */
    public final void playInPlayer(MediaTitle item, String link, MediaSource source) {
        playWithDefaultPlayer(item, link, source);
    }

    /** Plays the link of the chosen quality in the built-in player. */
    public final void playStream(MediaTitle item, String link, MediaSource source) {
        playWithDefaultPlayer(item, link, source);
    }

    /** In mirror mode the chosen quality goes through the player choice dialog. */
    public final void playMirrorStream(MediaTitle item, String link, MediaSource source) {
        playWithSecondaryPlayer(item, link, source);
    }

    /**
     * Lets the user pick the player: VLC, MX Player, the built-in player or the web caster.
     */
    public final void playWithSecondaryPlayer(MediaTitle item, String link, MediaSource source) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.vlc).setOnClickListener(new PlayerLaunchClickListener(dialog, this, source, link, item));
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(new DialogClickListener(dialog, this, source, link, item));
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new DialogConfirmListener(dialog, this, source, link, item));
        dialog.findViewById(R.id.webCast).setOnClickListener(new ActionClickListener4(dialog, this, source, link, item));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Sends the link to the connected cast device.
     */
    public final void castMedia(MediaTitle item, String link) {
        CastSession session = cast.CastSessionProvider.getSession(this);
        RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
        if (client == null) {
            Toast.makeText(this, R.string.unable_cast, Toast.LENGTH_SHORT).show();
            return;
        }
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, item.getTitle());
        if (item.getPosterPath() != null) {
            metadata.addImage(new WebImage(Uri.parse(item.getPosterPath())));
        }
        MediaInfo info = new MediaInfo.Builder(link)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(metadata)
                .build();
        client.load(new MediaLoadRequestData.Builder().setMediaInfo(info).setAutoplay(true).build());
    }

    /** Casts the link of the chosen quality. */
    public final void castStream(MediaTitle item, String link) {
        castMedia(item, link);
    }

    /**
     * Downloads the movie: the separate download links when the settings keep them apart, else
     * its videos, listed by the first commit's download rows (app.download.DownloadsAdapter); a
     * row's tap (ActionClickListener kind 0) offers ADM, 1DM or the app's download with the
     * panel's download mode 1, opens an external link, resolves a resolvable one, or else starts
     * the app's download.
     */
    public final void startDownload(MediaTitle item) {
        List<MediaSource> links = settingsManager.getSettings().getSeparateDownload() == 1 ? item.getDownloads() : item.getVideos();
        if (links == null || links.isEmpty()) {
            DialogUtils.showMessage(this, getString(R.string.about_no_stream_download));
            return;
        }
        DownloadsAdapter downloads = new DownloadsAdapter();
        downloads.items = links;
        downloads.movie = item;
        downloads.activity = this;
        downloads.prefs = settingsManager;
        downloads.config = itemManager;
        // The list dialog of the first commit's sibling lists (Home's notifications, the genres).
        Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        dialogs.DialogFactory.setUp(dialog, 1, R.layout.dialog_movies_by_genres, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        windows.WindowUtils.copyAttributes(dialog, params);
        params.gravity = 80;
        params.width = -1;
        params.height = -1;
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(R.string.select_qualities);
        RecyclerView list = dialog.findViewById(R.id.rv_movies_genres);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(downloads);
        dialog.show();
        dialog.getWindow().setAttributes(params);
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Shows the rewarded ad; its reward starts the download. Without a loaded ad the user is told
     * to retry.
     */
    public final void unlockDownloadWithAd(MediaTitle item, boolean showAd) {
        if (rewardedAd == null) {
            AppUtils.showToast(getApplicationContext(), "The rewarded ad wasn't ready yet");
            loadRewardedAd();
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
        rewardedAd.show(this, reward -> startDownload(item));
    }

    /**
     * Tells the user the movie left the online watchlist.
     */
    public static final class RemoveWatchListCallback implements Observer<FavoriteState> {
        public final MovieDetailsActivity activity;

        public RemoveWatchListCallback(MovieDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(FavoriteState state) {
            AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.removed_mylist));
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }
}
