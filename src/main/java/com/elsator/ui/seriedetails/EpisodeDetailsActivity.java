/*
 * Shows one episode's details and starts its playback. onCreate injects dependencies and copies
 * them into the fields the click listeners read. It then preloads a rewarded ad and fetches the
 * episode from the series or anime endpoint, chosen by the "movie" extra's type, and bindEpisode
 * paints each result. Playing goes through openEpisode, which picks the first matching route:
 * embed page, link resolver, cast popup, stream-choice dialog, or launchPlayer, which opens the
 * player and saves a resume entry in the background. onResume may close the screen on VPN, sniffer
 * or root signals, and onDestroy disposes the shared subscriptions and timer.
 */
package com.elsator.ui.seriedetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.catalog.ItemManager;
import app.databinding.LayoutEpisodeNotifcationBinding;
import app.download.DialogActionListener;
import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;

import app.ui.handlers2.ClickDispatcher;
import app.ui.handlers2.DelayedTaskRunner;
import app.ui.handlers2.DialogActionListener3;
import app.ui.handlers2.EpisodeActionClickListener;
import app.ui.handlers2.MenuActionCallback;
import app.ui.handlers2.QualitySelectionCallback;
import app.ui.listeners.DetailsClickListener;
import app.ui.listeners.DialogDismissListener2;
import app.util2.AppConstants;
import app.util2.AppUtils;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import timber.log.Timber;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.EmbedActivity;
import com.elsator.ui.streaming.DialogActionClickListener;
import com.elsator.ui.streaming.GenreClickListener;

import windows.WindowUtils;

import androidx.databinding.DataBindingUtil;

import base.ActivityRef;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;

import injection.AppInjection;

import media.SerieItem;

import model2.MediaItem;

import responses.SerieResponse;

import castqueue.CastQueueManager;

import androidx.appcompat.widget.PopupMenu;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import resolver.LinkResolver;

import api.model.MediaLinkFactory;

public class EpisodeDetailsActivity extends ActivityRef {

    /**
     * Base value that the handler-facing constants further down all take, so each of them is 0.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Holds the episode fetch and the history write; onDestroy clears it so no pending callback
     * reaches the binding after it is nulled.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public LayoutEpisodeNotifcationBinding binding;
    public ItemManager serieRepository;
    public AdManager providerConfig;
    public AppSettings2 appConfig;
    public AppSettings streamSources;
    /**
     * Rebuilt on every launchPlayer call; the background save reads this field when it runs.
     */
    public SerieItem watchHistoryItem;
    /**
     * Set by openEpisode from getImdbId before any route to the player, then passed to the player
     * and stored back through setImdbId.
     */
    public String quality;
    /**
     * Set by openEpisode from getGenreName; it goes to the player payload and to the history
     * entry's genre name.
     */
    public String language;
    /**
     * Read only in onResume; left at false, it never triggers the VPN exit.
     */
    public boolean vpnBlocked;
    /**
     * When non-null, onResume shows a toast and finishes the whole task.
     */
    public ApplicationInfo snifferApp;
    /**
     * Counts as root only when the config's root-detection flag is 1.
     */
    public ApplicationInfo suspiciousApp;
    /**
     * Null until a load succeeds and reset to null on failure; loadRewardedAd skips loading while
     * one is held.
     */
    public RewardedAd rewardedAd;
    /**
     * Cancelled in onDestroy when set, so its onFinish cannot click a view of a destroyed screen.
     */
    public CountDownTimer upNextTimer;

    public EpisodeDetailsActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before anything else so the repository and settings fields are filled
        // before they are copied below and used in this method.
        AppInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The injected holders under the names the click listeners read.
        authManager = streamSources;
        settingsManager = appConfig;
        adManager = providerConfig;

        binding = (LayoutEpisodeNotifcationBinding) DataBindingUtil.setContentView(this, R.layout.layout_episode_notifcation);
        AppUtils.applyFullScreen(this, true, 0);
        AppUtils.configureWindow(this);
        // The intent must carry a "movie" MediaItem; a missing extra or a null type fails at the
        // type check below.
        MediaItem movie = getIntent().getParcelableExtra("movie");

        // Started early so an ad may be ready by the time the user acts.
        loadRewardedAd();
        binding.headerImage.setOnClickListener(new GenreClickListener(this, 1));
        (new Handler(Looper.getMainLooper())).postDelayed(new DelayedTaskRunner(binding.headerContainer, 0), 500L);
        binding.headerContainer.setOnClickListener(new ClickDispatcher(this, 0));
        ItemManager repository;
        // Exactly "serie" selects the series endpoint keyed by getEpisodeId; any other type, anime
        // included, uses the anime endpoint keyed by getAnimeEpisodeId.
        if (movie.getType().equals("serie")) {
            repository = serieRepository;
            // The request runs on the io scheduler and results arrive on the main thread, because
            // bindEpisode writes to views; the API token comes from the session's stored config.
            repository.repository.getSerieEpisodeDetails(String.valueOf(movie.getEpisodeId()), this.serieRepository.session.loadConfig().getApiToken()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer() {
                        @Override
                        public final void onComplete() {
                        }

                        @Override
                        public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                            // Registered so that onDestroy's clear disposes an unfinished request.
                            disposables.add(d);
                        }

                        @Override
                        public final void onNext(Object t) {
                            SerieResponse response = (SerieResponse) t;
                            // Each episode overwrites the same views, so with two results the
                            // second one's data is what stays on screen.
                            for (MediaItem episode : response.latestEpisodes()) {
                                bindEpisode(EpisodeDetailsActivity.this, episode);
                            }
                        }

                        @Override
                        public final void onError(Throwable e) {
                            // On failure the loading bar is hidden and the message is shown;
                            // String.valueOf turns a null message into the text "null".
                            binding.loadingBar.setVisibility(View.GONE);
                            Toast.makeText(EpisodeDetailsActivity.this, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            repository = serieRepository;
            // Same handling as the series branch, but the anime episode id is sent to the anime
            // endpoint.
            repository.repository.getAnimeEpisodeDetails(String.valueOf(movie.getAnimeEpisodeId()), this.serieRepository.session.loadConfig().getApiToken()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer() {
                        @Override
                        public final void onComplete() {
                        }

                        @Override
                        public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                            // Registered like the series subscription so destroy can cancel it.
                            disposables.add(d);
                        }

                        @Override
                        public final void onNext(Object t) {
                            SerieResponse response = (SerieResponse) t;
                            // As in the series branch, the last emitted episode is the one left on
                            // screen.
                            for (MediaItem episode : response.latestEpisodes()) {
                                bindEpisode(EpisodeDetailsActivity.this, episode);
                            }
                        }

                        @Override
                        public final void onError(Throwable e) {
                            binding.loadingBar.setVisibility(View.GONE);
                            Toast.makeText(EpisodeDetailsActivity.this, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Static so the fetch observers can call it with the activity; it fills the header, hides
     * loading and arms the favorite icon.
     */
    public static void bindEpisode(EpisodeDetailsActivity context, MediaItem episode) {
        // The vote average is halved for the rating bar, so 7.4 shows as 3.7 stars while the text
        // beside it keeps 7.4.
        context.binding.ratingBar.setRating(episode.getVoteAverage() / 2.0f);
        context.binding.ratingText.setText(String.valueOf(episode.getVoteAverage()));
        context.binding.durationView.setText("Seasons: " + episode.getSeasonNumber());
        // The title view receives the episode overview text, while the S/E title goes to genreView
        // below.
        context.binding.titleView.setText(episode.getEpOverview());
        // The same still image is requested twice: the first request, with a cross-fade, goes into
        // playIcon, and the second into posterView.
        RequestBuilder builder = (RequestBuilder)
                ((RequestBuilder) com.bumptech.glide.Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(episode.getStillPath()).fitCenter())
                        .placeholder(R.drawable.placehoder_episodes);
        // ALL keeps both the fetched image and its fitted version in the disk cache, so the second
        // identical request can be served from disk.
        DiskCacheStrategy crop = DiskCacheStrategy.ALL;
        RequestBuilder thumbRequest = (RequestBuilder) builder.diskCacheStrategy(crop);
        thumbRequest.transition(BitmapTransitionOptions.withCrossFade()).into(context.binding.playIcon);
        RequestBuilder request = (RequestBuilder)
                ((RequestBuilder)
                        ((RequestBuilder) com.bumptech.glide.Glide.with(context.getApplicationContext())
                                .asBitmap()
                                .load(episode.getStillPath()).fitCenter())
                                .placeholder(R.drawable.placehoder_episodes))
                        .diskCacheStrategy(crop);
        request.into(context.binding.posterView);
        // A one-digit season is padded with "S0", so season 2, episode 5 of "Pilot" reads
        // "S02E5 : Pilot" and season 12 reads "S12E5 : Pilot".
        String title = (String.valueOf(episode.getSeasonNumber()).length() < 2 ? "S0" : "S") + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
        context.binding.genreView.setText(title);
        // The year is hidden and the info block is revealed only once an episode has been bound.
        context.binding.yearView.setVisibility(View.GONE);
        context.binding.loadingBar.setVisibility(View.GONE);
        context.binding.infoLayout.setVisibility(View.VISIBLE);
        // UpNextTimer clicks this icon when its countdown ends, so this listener is also what the
        // countdown triggers.
        context.binding.favoriteIcon.setOnClickListener(new DetailsClickListener(context, episode, 1));
    }

    /**
     * Loads at most one ad at a time; the ad unit id comes from the app config.
     */
    public final void loadRewardedAd() {
        if (this.rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, this.appConfig.loadConfig().getAdUnitIdRewarded(), adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public final void onAdFailedToLoad(LoadAdError adError) {
                            // Leaving the field null lets a later call try again.
                            rewardedAd = null;
                        }

                        @Override
                        public final void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                        }
                    });
        }
    }

    /**
     * The branches are tried in order, and the first match returns: embed flag, resolvable host,
     * connected cast session, stream dialog flag, then the built-in player.
     */
    public final void openEpisode(final MediaItem episode) {
        String link = episode.getLink();
        // Kept in fields because the dialog and resolver callbacks reach launchPlayer later, after
        // this method has returned.
        this.quality = episode.getImdbId();
        this.language = episode.getGenreName();
        // An embed value of "1" hands the raw link to EmbedActivity and stops there.
        if (episode.getEmbed().equals("1")) {
            Intent intent = new Intent(this, EmbedActivity.class);
            intent.putExtra("link", link);
            startActivity(intent);
            return;
        }

        // A value of 1 sends the link through LinkResolver, whose result reaches
        // QualitySelectionCallback.
        if (episode.getSupportedHosts() == 1) {
            LinkResolver linkResolver = new LinkResolver(this);

            // The static token is replaced only by a non-null, non-empty config value; otherwise
            // it keeps whatever it held before.
            if (this.appConfig.loadConfig().getResolverToken() != null) {
                if (!this.appConfig.loadConfig().getResolverToken().isEmpty()) {
                    LinkResolver.token = this.appConfig.loadConfig().getResolverToken();
                }
            }

            // Static field, so every LinkResolver shares this URL.
            LinkResolver.apiUrl = AppConstants.panelApiUrl;
            linkResolver.callback = new QualitySelectionCallback(this, episode);
            linkResolver.resolve(episode.getLink());
            return;
        }

        // With a connected cast session the episode is offered to the receiver through a queue
        // popup instead of being played locally.
        CastSession castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        if (castSession != null && castSession.isConnected()) {
            CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
            String title = (String.valueOf(episode.getSeasonNumber()).length() < 2 ? "S0" : "S") + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
            MediaMetadata meta = new MediaMetadata(1);
            meta.putString("com.google.android.gms.cast.metadata.TITLE", title);
            meta.putString("com.google.android.gms.cast.metadata.SUBTITLE", episode.getName());
            // Zero width and height are passed for the poster image.
            meta.addImage(new WebImage(Uri.parse(episode.getPosterPath()), 0, 0));
            ArrayList emptyList = new ArrayList<>();
            MediaInfo.Builder mediaBuilder = new MediaInfo.Builder(episode.getLink());
            mediaBuilder.setStreamType(1);
            mediaBuilder.setMetadata(meta);
            mediaBuilder.setMediaTracks(emptyList);
            MediaInfo mediaInfo = mediaBuilder.build();

            RemoteMediaClient remoteClient = session.getRemoteMediaClient();
            // Without a remote client nothing is played; the call only logs and returns.
            if (remoteClient == null) {
                Timber.tag("TAG").d("showQueuePopup(): null RemoteMediaClient");
                return;
            }

            CastQueueManager queueManager = CastQueueManager.getInstance(this);
            // A queue counts only when the manager is attached and holds at least one item; that
            // choice picks which menu layout is inflated.
            boolean hasQueue = !queueManager.detached && queueManager.queueItems.size() != 0;

            PopupMenu menu = new PopupMenu(this, binding.playerContainer);
            MenuInflater inflater = menu.getMenuInflater();
            inflater.inflate(!hasQueue ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, menu.getMenu());
            // The callback receives the built media info and the client, and acts on the item the
            // user picks.
            menu.setOnMenuItemClickListener(new MenuActionCallback(this, mediaInfo, remoteClient, 0));
            menu.show();
            return;
        }

        // A flag of 1 shows a sheet of player choices; each button's listener gets the dialog so
        // it can close it.
        if (this.appConfig.loadConfig().getStreamDialog() == 1) {
            Dialog alertDialog = new Dialog(this);
            alertDialog.requestWindowFeature(1);
            alertDialog.setContentView(R.layout.dialog_bottom_stream);
            // Not cancelable, so it closes only through the close button or a player choice.
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(); alertDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            // The dialog's current window attributes are copied into lp, and the next lines
            // override position and size.
            WindowUtils.copyWindowAttributes(alertDialog, lp);
            lp.gravity = 80;
            lp.width = -1;
            lp.height = -1;
            LinearLayout vlcButton = alertDialog.findViewById(R.id.vlc);
            LinearLayout mxButton = alertDialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexButton = alertDialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCastButton = alertDialog.findViewById(R.id.webCast);
            vlcButton.setOnClickListener(new DialogActionClickListener(this, episode, alertDialog, 2));
            mxButton.setOnClickListener(new DialogActionListener3(this, episode, alertDialog));
            webCastButton.setOnClickListener(new DialogActionListener(this, episode, alertDialog, 1));
            easyplexButton.setOnClickListener(new EpisodeActionClickListener(this, episode, alertDialog));
            alertDialog.show();
            alertDialog.getWindow().setAttributes(lp);
            // The close button dismisses the sheet without playing anything.
            alertDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(alertDialog, 1));
            alertDialog.show();
            alertDialog.getWindow().setAttributes(lp);
            return;
        }
        // No earlier branch matched, so the episode's own link goes straight to the built-in
        // player.
        launchPlayer(episode, link);
    }

    public final void launchPlayer(MediaItem episode, String link) {
        // "serie" episodes use series season and episode ids; every other type uses the anime ids,
        // and type becomes "1" or "anime".
        int seasonId = episode.getType().equals("serie") ? episode.getSeasonId() : episode.getAnimeSeasonId();
        String episodeNumber = String.valueOf(episode.getEpisodeNumber());
        String episodeId = episode.getType().equals("serie") ? String.valueOf(episode.getEpisodeId()) : String.valueOf(episode.getAnimeEpisodeId());
        String episodeName = episode.getEpisodeName();
        String stillPath = episode.getStillPath();
        String type = episode.getType().equals("serie") ? "1" : "anime";
        String server = episode.getServer();
        // Same S/E title format as bindEpisode, for example "S02E5 : Pilot".
        String title = (String.valueOf(episode.getSeasonNumber()).length() < 2 ? "S0" : "S") + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
        float voteAverage = episode.getVoteAverage();

        Intent playerIntent = new Intent(this, EasyPlexMainPlayer.class);
        // episodeId is passed in two argument positions, and the episode number comes back as an
        // int from its own string form, so 5 stays 5.
        playerIntent.putExtra("easyplex_media_key",
                MediaLinkFactory.newInstance(
                        String.valueOf(episode.getId()),
                        null, server, type, title, link, stillPath, null,
                        Integer.valueOf(Integer.parseInt(episodeNumber)),
                        String.valueOf(episode.getSeasonNumber()),
                        episodeId, String.valueOf(seasonId),
                        episodeName, episode.getSeasonsName(),
                        0, episodeId,
                        episode.getPremium(), episode.getHls(),
                        quality, episode.getPosterPath(),
                        episode.getHasRecap(), episode.getSkipRecapStartIn(),
                        language, episode.getName(), voteAverage,
                        episode.getDrmScheme(), episode.getDrmLicenceUri(), episode.getDrm()));

        // The player is started before the history entry is built, so the save never delays
        // playback.
        startActivity(playerIntent);

        // The episode's getId fills the id, the media id and the serie id of the entry.
        watchHistoryItem = new SerieItem(String.valueOf(episode.getId()), String.valueOf(episode.getId()), episode.getPosterPath(), title, "", "");
        watchHistoryItem.setName(episode.getName());
        watchHistoryItem.setPosterPath(episode.getPosterPath());
        watchHistoryItem.setTitle(title);
        watchHistoryItem.setStillPath(episode.getStillPath());

        watchHistoryItem.setEpisodeNumber(String.valueOf(episode.getEpisodeNumber()));
        watchHistoryItem.setSeasonId(String.valueOf(seasonId));
        watchHistoryItem.setCurrentSeasonId(seasonId);
        // A new entry starts at position 0, which replaces any earlier progress for this entry.
        watchHistoryItem.setWatchPosition(0);
        watchHistoryItem.setType(type);
        watchHistoryItem.setMediaId(String.valueOf(episode.getId()));
        watchHistoryItem.setEpisodeId(episodeId);
        watchHistoryItem.setEpisodeName(episode.getEpisodeName());
        watchHistoryItem.setCurrentEpisodeId(episodeId);
        watchHistoryItem.setSerieId(String.valueOf(episode.getId()));
        watchHistoryItem.setSeasonNumber(String.valueOf(episode.getSeasonNumber()));
        watchHistoryItem.setSeasonsName(episode.getSeasonsName());
        // The same fields openEpisode read from are written back, so the resume entry carries the
        // same values the player received.
        watchHistoryItem.setImdbId(quality);
        watchHistoryItem.setPremium(episode.getPremium());
        watchHistoryItem.setVoteAverage(episode.getVoteAverage());
        watchHistoryItem.setGenreName(language);

        // Stores the history entry in the background
        io.reactivex.rxjava3.core.Completable wrapper = io.reactivex.rxjava3.core.Completable.fromAction(() -> serieRepository.dao.saveResume(watchHistoryItem));
        // Added to disposables, so destroying the screen before the write runs cancels it.
        this.disposables.add(wrapper.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe());
    }

    @Override
    public final void onDestroy() {
        // Cancelled first so a running countdown cannot fire into the binding that is nulled
        // below.
        if (this.upNextTimer != null) {
            this.upNextTimer.cancel();
        }
        // Subscriptions are disposed before the binding is nulled, so no late callback finds it
        // null.
        this.disposables.clear();
        // Glide's memory cache is emptied as the screen goes away.
        com.bumptech.glide.Glide.get(this).clearMemory();
        binding = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Both the config flag set to 1 and vpnBlocked are needed; the screen backs out and shows
        // a toast.
        if (appConfig.loadConfig().getVpnCheck() == 1 && vpnBlocked) {
            onBackPressed();
            Toast.makeText(this, R.string.vpn_message, Toast.LENGTH_SHORT).show();
        }

        // finishAffinity closes every activity in this task, not just this screen.
        if (snifferApp != null) {
            Toast.makeText(this, R.string.sniffer_message, Toast.LENGTH_SHORT).show();
            finishAffinity();
        }

        boolean rooted = false;
        // With the flag off, suspiciousApp is ignored, but the file, which and build-tag checks
        // below still run.
        if (appConfig.loadConfig().getRootDetection() == 1 && suspiciousApp != null) {
            rooted = true;
        }

        // Root detection: known su binaries, a "which su" lookup, then test-keys build tags
        if (!rooted) {
            MutableLiveData<String> appUtilsValue = AppUtils.sharedState;
            String[] rootPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                    "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                    "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
            // The first su path that exists stops the loop.
            for (String path : rootPaths) {
                if (new File(path).exists()) {
                    rooted = true;
                    break;
                }
            }
            if (!rooted) {
                try {
                    // Any line of output from "which su" counts as root; any exception, such as a
                    // missing which binary, is swallowed and leaves rooted false.
                    Process process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    if (reader.readLine() != null) {
                        rooted = true;
                    }
                    process.destroy();
                } catch (Throwable throwable) {
                }
                if (!rooted) {
                    String tags = Build.TAGS;
                    // Builds signed with test keys are treated as rooted.
                    if (tags != null && tags.contains("test-keys")) {
                        rooted = true;
                    }
                }
            }
        }

        // A rooted result shows a warning and ends the task; super.onResume is still called
        // afterwards, as the lifecycle requires.
        if (rooted) {
            Toast.makeText(this, R.string.root_warning, Toast.LENGTH_SHORT).show();
            finishAffinity();
        }
        super.onResume();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full screen is applied again each time the window regains focus, for example after a
        // dialog or popup closes.
        if (hasFocus) {
            AppUtils.applyFullScreen(this, true, 0);
        }
    }

    // The handlers read the screen's mode under these names; each is DEFAULT_MODE.
    public static final int defaultFlags = DEFAULT_MODE;
    public static final int INITIAL_STATE = DEFAULT_MODE;
    public static final int requestCode = DEFAULT_MODE;
    public static final int initMarker = DEFAULT_MODE;
    public static final int episodeMode = DEFAULT_MODE;
    public static final int DEFAULT_VALUE = DEFAULT_MODE;

    /** Plays the chosen link in the built-in player (the name the quality and player dialogs use). */
    public final void startStream(MediaItem episode, String link) {
        launchPlayer(episode, link);
    }

    /**
     * Same as startStream, under another name, for callers that use it.
     */
    public final void startPlayback(MediaItem episode, String link) {
        launchPlayer(episode, link);
    }

    /** The stream sheet's built-in player button: the episode's own link in the built-in player. */
    public final void launchPlayer(MediaItem episode, int episodeNumber) {
        launchPlayer(episode, episode.getLink());
    }

    // Holders and calls under the names the episode screen's click listener uses (set in onCreate).
    public AppSettings authManager;
    public AppSettings2 settingsManager;
    public AdManager adManager;

    /** Plays the episode (its server choice, then the player): the click listener's name for openEpisode. */
    public final void playEpisode(MediaItem episode) {
        openEpisode(episode);
    }
}
