package com.elsator.ui.player.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.ui.PlayerView;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import api.model.MediaLinkFactory;
import api.model.ProgressInfo;
import app.dao.ResumeDao;
import app.catalog.ItemManager;
import animation.OverlayAnimator;
import app.playback.PlayerActivityBase;
import app.player.LiveTvAdapter;
import app.player.StreamListAdapter;
import app.player.SubtitleAdapter;
import app.player.SubtitleAdapter2;
import app.player.SubtitleController;
import app.prefs.AppSettings;
import app.ui.callbacks.DataObserver;
import app.util2.AppUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.elsator.ui.player.views.EasyPlexPlayerView;
import controller.ControllerBridge;
import controller.PlayerScreenState;
import io.reactivex.rxjava3.core.Scheduler;
import media.MediaTitle;
import model2.Episode;
import model2.StreamSource;
import player.PlayerController;
import responses.SerieResponse;
import settings.AdManager;
import settings.AppSettings2;

/**
 * The app's own player screen (Media3 ExoPlayer). It is started with the extra "easyplex_media_key"
 * (a {@link MediaLinkFactory}: category = kind, quality = title shown, language = video link) and
 * optionally "movie" (the title it belongs to). The screen state lives in {@link PlayerController};
 * the lists and dialogs of the app/player and app/playback packages drive it through the members here.
 * Resume points are kept per owner (profile) and video link in the "player_resume" preferences.
 */
public class EasyPlexMainPlayer extends PlayerActivityBase implements app.player.PlayerHost {

    public static final String MEDIA_KEY = "easyplex_media_key";
    /** The season of an episode played from a series (its next-episode action plays the next one). */
    public static final String SEASON_ID = "season_id";
    public static final String EPISODE_ID = "episode_id";

    public static final int NO_FLAGS = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_STATE = 0;
    public static int flags = 0;
    public static int playbackMode = 0;
    public static int requestCode = 0;

    // The same activity under the names its helpers read it by.
    public EasyPlexMainPlayer activePlayer;
    public EasyPlexMainPlayer currentPlayer;
    public EasyPlexMainPlayer currentActivity;
    public EasyPlexMainPlayer playerActivity;
    public EasyPlexMainPlayer playerInstance;
    public EasyPlexMainPlayer subtitleListener;
    public EasyPlexMainPlayer clickListener;
    public EasyPlexMainPlayer mediaRepository;

    public AppSettings authManager;
    public AppSettings2 settingsManager;
    public AppSettings2 settings;
    public AppSettings2 appSettings;
    public AppSettings2 appSettings2;
    public AdManager tokenManager;
    public ItemManager repository;
    public ItemManager itemManager;

    public Binding playerBinding;
    public EasyPlexPlayerView playerView;
    public ExoPlayer exoPlayer;
    public PlayerController playerController;
    public ViewBinder controller;
    public EventHub eventHub;
    public Player.Listener playbackListener;
    public AdsLoader adsHandler;
    public InterstitialAd interstitialAd;
    public Dialog playbackDialog;
    public Dialog playerDialog;

    public MediaLinkFactory mediaLink;
    public MediaLinkFactory currentMedia;
    /** The title the link belongs to (extra "movie": a MediaTitle, StreamSource... as the caller has it). */
    public Object media;
    public String subtitlePath;
    public String subtitleFileUri;
    public int selectedPosition;
    public final MutableLiveData<String> selectedId = new MutableLiveData<>();
    public final PagedList.Config highBufferConfig = new PagedList.Config.Builder()
            .setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).build();

    public StreamListAdapter streamListAdapter;
    public LiveTvAdapter liveTvAdapter;
    public SubtitleAdapter secondaryAdapter;
    public SubtitleAdapter2 footerAdapter;
    public SubtitleController subtitleAdapter;
    public PagedListAdapter mediaAdapter;
    public PagedListAdapter seasonAdapter;
    public PagedListAdapter similarAdapter;

    public Runnable pendingTask;
    public Scheduler.Worker uiScheduler;
    public ExecutorService taskRunner;

    private SharedPreferences resumePoints;
    /** The season of the episode playing and the episode's position in it (-1: unknown). */
    public SerieResponse season;
    public int episodePosition = -1;
    private io.reactivex.rxjava3.disposables.Disposable seasonLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        activePlayer = currentPlayer = currentActivity = playerActivity = playerInstance = this;
        subtitleListener = clickListener = mediaRepository = this;
        binding = new Binding(this);
        playerBinding = binding;
        setContentView(binding.getRoot());
        playerView = binding.playerView;
        resumePoints = getSharedPreferences("player_resume", MODE_PRIVATE);

        exoPlayer = new ExoPlayer.Builder(this).build();
        playerController = new PlayerController();
        playerController.player = exoPlayer;
        playerController.preferences = resumePoints;
        playerController.playerView = playerView;
        playerController.overlayAnimator = new OverlayAnimator();
        playerController.controller = new ControllerBridge(exoPlayer, playerView);
        playerView.setPlayerController(playerController);
        // The aspect ratio picked in Settings ("player_aspect_ratio"), which the first commit's controller applies to the view.
        new player.display.AspectRatioController(this, playerController);
        controls = new Controls(playerView);
        playbackListener = playerController;
        eventHub = new EventHub(exoPlayer);
        controller = new ViewBinder(exoPlayer);
        uiScheduler = AndroidSchedulers.mainThread().createWorker();
        taskRunner = Executors.newSingleThreadExecutor();
        // The player may only be read on the main thread, wherever the task is run from.
        pendingTask = () -> runOnUiThread(this::savePlaybackProgress);

        eventHub.register(playbackListener);
        // The loading spinner (over the play button) shows while the video buffers only.
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                binding.loadingView.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }
        });
        controller.attach(playerView);
        subtitleAdapter = new SubtitleController();
        binding.subtitlesRecyclerView.setAdapter(subtitleAdapter);
        binding.subtitlesButton.setOnClickListener(v -> showSubtitleList());
        binding.subtitlesCloseButton.setOnClickListener(new app.ui.handlers.DialogClickListener(this, 2));
        // The first commit's next action: plays the next episode and hides the overlay (PlayerClickListener kind 1).
        binding.nextEpisodeButton.setOnClickListener(new app.playback.PlayerClickListener(this, 1));

        media = getIntent().getExtras() == null ? null : getIntent().getExtras().get("movie");
        if (media instanceof MediaTitle) {
            // The title's subtitles fill the subtitle list (DataObserver kind 1).
            new MutableLiveData<>((MediaTitle) media).observe(this, new DataObserver(this, 1));
        }
        // Recreated (a rotation), the screen plays on the link it played (a next episode or server picked since it opened).
        Serializable extra = savedInstanceState != null ? savedInstanceState.getSerializable(MEDIA_KEY) : getIntent().getSerializableExtra(MEDIA_KEY);
        if (extra instanceof MediaLinkFactory) {
            startPlayback((MediaLinkFactory) extra);
        }
        String seasonId = getIntent().getStringExtra(SEASON_ID);
        if (seasonId != null && itemManager != null) {
            loadSeason(seasonId, savedInstanceState != null ? savedInstanceState.getInt(EPISODE_ID, -1) : getIntent().getIntExtra(EPISODE_ID, -1));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(MEDIA_KEY, mediaLink);
        outState.putInt(EPISODE_ID, episodePosition >= 0 ? season.getEpisodes().get(episodePosition).getId() : getIntent().getIntExtra(EPISODE_ID, -1));
    }

    /** Loads the season of the episode played, for the next-episode action. */
    public void loadSeason(String seasonId, int episodeId) {
        seasonLoad = itemManager.repository.getSeriesSeason(seasonId, settings.getSettings().getPurchaseKey())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serie -> {
                    season = serie;
                    episodePosition = -1;
                    List<Episode> episodes = serie.getEpisodes();
                    for (int i = 0; episodes != null && i < episodes.size(); i++) {
                        if (episodes.get(i).getId() != null && episodes.get(i).getId() == episodeId) {
                            episodePosition = i;
                        }
                    }
                    showNextEpisode();
                }, error -> timber.log.Timber.w(error, "Cannot load season %s", seasonId));
    }

    /** Whether the season holds an episode after the one playing. */
    public boolean hasNextEpisode() {
        return season != null && season.getEpisodes() != null && episodePosition >= 0
                && episodePosition + 1 < season.getEpisodes().size();
    }

    private void showNextEpisode() {
        boolean next = hasNextEpisode();
        playerController.nextEpisodeName.set(next ? season.getEpisodes().get(episodePosition + 1).getName() : "");
        binding.nextEpisodeButton.setVisibility(next ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        playerController.controller.setActive(true);
        playerController.updateProgress();
    }

    @Override
    protected void onStop() {
        playerController.controller.setActive(false);
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        savePlaybackProgress();
        pausePlayback();
    }

    @Override
    protected void onDestroy() {
        if (uiScheduler != null) {
            uiScheduler.dispose();
        }
        if (seasonLoad != null) {
            seasonLoad.dispose();
        }
        if (taskRunner != null) {
            taskRunner.shutdown();
        }
        if (exoPlayer != null) {
            exoPlayer.removeListener(playbackListener);
            exoPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public PlayerScreenState getPlayerController() {
        return playerController;
    }

    @Override
    public PlayerScreenState getController() {
        return playerController;
    }

    public PlayerScreenState getPlayer() {
        return playerController;
    }

    public PlayerScreenState getPlaybackController() {
        return playerController;
    }

    /** The bridge of the screen's controls (PlayerController.controller). */
    public ControllerBridge getPlayerControls() {
        return playerController.controller;
    }

    /** No ad service is served; the player runs without an ads loader. */
    public AdsLoader getAdsHandler() {
        return adsHandler;
    }

    // Playback of a link

    /** Plays the link and starts at once. */
    public void startPlayback(MediaLinkFactory link) {
        play(link, true, true);
    }

    /** Loads the link and waits for the user to start it. */
    public void startPlaybackNoAutoplay(MediaLinkFactory link) {
        play(link, false, true);
    }

    public void playLink(MediaLinkFactory link) {
        startPlayback(link);
    }

    public void playMedia(MediaLinkFactory link) {
        startPlayback(link);
    }

    public void playSource(MediaLinkFactory link) {
        startPlayback(link);
    }

    public void playStream(MediaLinkFactory link) {
        startPlayback(link);
    }

    /** An episode of the player's own episode list (app.player.EpisodeAdapter): plays at once. */
    public void playEpisode(MediaLinkFactory link) {
        startPlayback(link);
    }

    /** Another server or quality of the same title: resumes where the user was. */
    public void switchSource(MediaLinkFactory link) {
        savePlaybackProgress();
        play(link, true, false);
    }

    /** The same video with other subtitles: keeps the position. */
    public void updateMediaSource(MediaLinkFactory link) {
        play(link, exoPlayer.getPlayWhenReady(), false);
    }

    public void setMedia(MediaLinkFactory link) {
        updateMediaSource(link);
    }

    public void updateMedia(MediaLinkFactory link) {
        updateMediaSource(link);
    }

    public void loadSubtitle(MediaLinkFactory link) {
        updateMediaSource(link);
    }

    private void play(MediaLinkFactory link, boolean autoPlay, boolean fromResumePoint) {
        if (link == null) {
            return;
        }
        long position = fromResumePoint ? resumePoints.getLong(resumeOwner() + " " + link.language, 0L)
                : exoPlayer.getCurrentPosition();
        mediaLink = link;
        currentMedia = link;
        playerController.mediaSession = link;
        // The screen state holds the link's values in the slots the helpers read them back from
        // when they build the next link (title = media id, category = kind, quality = name shown,
        // language = video link).
        playerController.subtitleFileName.set(link.title);
        playerController.streamName.set(link.subtitle);
        playerController.selectSubsText.set(link.tag);
        playerController.quality.set(link.category);
        playerController.durationText.set(link.quality);
        playerController.title.set(link.quality == null ? "" : link.quality);
        playerController.videoUrl.set(link.language == null ? "" : link.language);
        playerController.subtitleUrl.set(link.language);
        // The subtitle pick (SubtitleClickListener) reads the video link back from subtitleUri and
        // the count from aspectMode (parsed as a number); a link with a file path carries a subtitle.
        playerController.subtitleUri.set(link.language == null ? null : Uri.parse(link.language));
        playerController.aspectMode.set(String.valueOf(link.count == null ? 0 : link.count));
        if (link.path != null) {
            subtitlePath = link.path;
        } else if (fromResumePoint) {
            subtitlePath = null;
        }
        exoPlayer.setMediaItem(buildMediaItem(), position);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(autoPlay);
    }

    /** The media item of the current link, with the subtitle file that the loaders wrote, if any. */
    public MediaItem buildMediaItem() {
        MediaItem.Builder builder = new MediaItem.Builder();
        if (mediaLink != null && mediaLink.language != null) {
            builder.setUri(mediaLink.language);
        }
        String subtitle = subtitlePath != null ? subtitlePath : subtitleFileUri;
        if (subtitle != null) {
            builder.setSubtitleConfigurations(Collections.singletonList(
                    new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle))
                            .setMimeType(subtitleMimeType(subtitle))
                            .setSelectionFlags(androidx.media3.common.C.SELECTION_FLAG_DEFAULT)
                            .build()));
        }
        return builder.build();
    }

    private static String subtitleMimeType(String path) {
        if (path.endsWith(".ass") || path.endsWith(".ssa")) {
            return MimeTypes.TEXT_SSA;
        }
        if (path.endsWith(".srt")) {
            return MimeTypes.APPLICATION_SUBRIP;
        }
        return MimeTypes.TEXT_VTT;
    }

    /** Reloads the current link at its position (after a subtitle change). */
    public void refreshPlayer() {
        updateMediaSource(mediaLink);
    }

    /** Another quality of the current source (app.player.ActionClickListener's name): as switchSource. */
    public void changeSource(MediaLinkFactory link) {
        switchSource(link);
    }

    /** Reloads the current link at its position (the source pickers' name): as refreshPlayer. */
    public void refresh() {
        refreshPlayer();
    }

    public void onSubtitleChanged() {
        refreshPlayer();
    }

    public void onSubtitleReady() {
        refreshPlayer();
    }

    public void pausePlayback() {
        exoPlayer.pause();
    }

    public void stopPlayback() {
        savePlaybackProgress();
        exoPlayer.stop();
    }

    public void resetPlayer() {
        exoPlayer.stop();
        exoPlayer.clearMediaItems();
        subtitlePath = null;
        subtitleFileUri = null;
    }

    /** The next-episode action: the season's next episode, else the player's next item. */
    public void playNext() {
        savePlaybackProgress();
        if (hasNextEpisode()) {
            episodePosition++;
            loadEpisode(season, episodePosition);
            showNextEpisode();
            return;
        }
        exoPlayer.seekToNext();
    }

    public void playPrevious() {
        savePlaybackProgress();
        exoPlayer.seekToPrevious();
    }

    public void close() {
        savePlaybackProgress();
        finish();
    }

    /** Plays the episode at position of the serie with its first video link. */
    public void loadEpisode(SerieResponse serie, int position) {
        List<StreamSource> videos = videosOf(serie, position);
        if (!videos.isEmpty()) {
            startPlayback(linkOf(serie, position, videos.get(0)));
        }
    }

    /** Lets the user choose the server when the episode has more than one video link. */
    public void loadEpisodeWithChooser(SerieResponse serie, int position) {
        List<StreamSource> videos = videosOf(serie, position);
        if (videos.size() <= 1) {
            loadEpisode(serie, position);
            return;
        }
        String[] servers = new String[videos.size()];
        for (int i = 0; i < servers.length; i++) {
            servers[i] = videos.get(i).getServer();
        }
        new AlertDialog.Builder(this)
                .setItems(servers, (dialog, which) -> startPlayback(linkOf(serie, position, videos.get(which))))
                .show();
    }

    private static List<StreamSource> videosOf(SerieResponse serie, int position) {
        List<Episode> episodes = serie == null ? null : serie.getEpisodes();
        if (episodes == null || position < 0 || position >= episodes.size()
                || episodes.get(position).getVideos() == null) {
            return new ArrayList<>();
        }
        return episodes.get(position).getVideos();
    }

    private MediaLinkFactory linkOf(SerieResponse serie, int position, StreamSource video) {
        Episode episode = serie.getEpisodes().get(position);
        String kind = mediaLink == null ? "1" : mediaLink.category;
        return MediaLinkFactory.create(String.valueOf(episode.getId()), null, null, kind, episode.getName(),
                video.getLink(), episode.getStillPath(), null, null, null, null, null, null, null, null, null,
                null, 0, null, null, 0, 0, null, null, 1.0f, null, null, 0);
    }

    // Resume points

    /**
     * Keeps the position of the current link, so the next start of it resumes there; with the
     * app's data at hand it is also stored as the media's resume point (ResumeDao, off the main
     * thread).
     */
    public void savePlaybackProgress() {
        if (mediaLink == null || mediaLink.language == null || exoPlayer == null) {
            return;
        }
        long position = exoPlayer.getCurrentPosition();
        resumePoints.edit().putLong(resumeOwner() + " " + mediaLink.language, position).apply();
        if (itemManager != null && itemManager.store != null && mediaLink.title != null && taskRunner != null) {
            ProgressInfo progress = new ProgressInfo(mediaLink.title);
            progress.setResumePosition((int) position);
            progress.setResumeWindow(exoPlayer.getCurrentMediaItemIndex());
            progress.setMovieDuration((int) Math.max(0, exoPlayer.getDuration()));
            progress.setDeviceId(AppUtils.getDeviceId(this));
            progress.setType(mediaLink.category);
            // The movie screen's resume card shows the point of the signed-in account (ProgressObserver).
            Integer account = authManager.getUserInfo().getId();
            if (account != null) {
                progress.setUserMainId(account);
            }
            // The series screen reads the row back by its owner (findByTmdbAndProfile).
            Integer owner = owner();
            if (owner != null) {
                progress.setUserprofileResume(String.valueOf(owner));
            }
            ResumeDao store = itemManager.store;
            taskRunner.submit(() -> store.insert(progress));
        }
    }

    /**
     * Whose points 'player_resume' keeps: the owner's; with no profile picked (the main account) the signed-in account's,
     * apart from the signed-out user's (no owner) and from the profiles' ids, so no other account resumes them.
     */
    private String resumeOwner() {
        Integer owner = owner(), account = authManager.getUserInfo().getId();
        return owner == null && account != null ? "account " + account : String.valueOf(owner);
    }

    /** Whose resume points these are: the account in account mode 1, else the picked profile. */
    private Integer owner() {
        return settings.getSettings().getAccountMode() == 1 ? authManager.getUserInfo().getId() : authManager.getProfile().getId();
    }

    public void reportWatchProgress() {
        savePlaybackProgress();
    }

    // Panels and controls

    public void hideControls() {
        playerView.hideController();
    }

    public void hideControlPanel() {
        playerView.hideController();
        binding.sidePanel.setVisibility(View.GONE);
    }

    public void hideLoadingIndicator() {
        binding.loadingView.setVisibility(View.GONE);
    }

    /** The subtitles button: shows the title's subtitles to pick from. */
    public void showSubtitleList() {
        binding.subtitleSelector.setVisibility(View.VISIBLE);
    }

    public void hideSubtitleList() {
        binding.subtitleSelector.setVisibility(View.GONE);
    }

    public void closeSubtitles() {
        hideSubtitleList();
    }

    public void dismiss() {
        hideSubtitleList();
        binding.sidePanel.setVisibility(View.GONE);
    }

    public void dismissPicker() {
        dismiss();
    }

    /** A dialog over the player closed: playback goes on. */
    public void onPlayerDialogClosed() {
        exoPlayer.play();
    }

    /** Connects the player's events to their listeners, each once. */
    public static final class EventHub {
        private final Player player;
        private final java.util.Set<Player.Listener> registered = new java.util.HashSet<>();

        public EventHub(Player player) {
            this.player = player;
        }

        public void register(Player.Listener listener) {
            if (listener != null && registered.add(listener)) {
                player.addListener(listener);
            }
        }
    }

    /** Shows the player on a view. */
    public static final class ViewBinder {
        private final Player player;

        public ViewBinder(Player player) {
            this.player = player;
        }

        public void attach(PlayerView view) {
            view.setPlayer(player);
        }
    }

    /** The server choice of a title, for the player screen that made it. */
    public static class ServerPicker {
        public final EasyPlexMainPlayer outer;

        public ServerPicker(EasyPlexMainPlayer outer) {
            this.outer = outer;
        }
    }

    /** The stream links choice of an episode, for the player screen that made it. */
    public static class StreamLinksListener {
        public final EasyPlexMainPlayer player;

        public StreamLinksListener(EasyPlexMainPlayer player) {
            this.player = player;
        }
    }
}
