package app.home;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.ItemManager;
import app.prefs.AppSettings;
import app.util2.HomeViewModel2;
import resolver.LinkResolver;
import settings.AppSettings2;

/**
 * A row of Home as its content observer fills it: the featured slider (StreamInfos, which open
 * their title) or the popular cast row (CastMembers, which open their screen); given titles, their
 * posters open their details screen. The play callbacks of the row read the screen's
 * context and the settings and account holders from here; they are taken from the RecyclerView
 * the row is attached to, over the app's "Preferences" file.
 */
public final class CastSessionHandler extends TitleRowAdapter {
    public final HomeViewModel2 viewModel;
    public Context context;
    public FragmentActivity activity;
    public AppSettings2 preferences;
    public AppSettings2 settings;
    public AppSettings adContext;
    public ItemManager itemManager;
    public LinkResolver linkResolver;
    public CountDownTimer countDownTimer;
    public api.model.MediaLinkFactory mediaKey;
    /** The link the row's launch clicks (EasyPlexLaunchClick, EpisodePlayClick) build and send to the player. */
    public api.model.MediaLinkFactory mediaLink;
    public String castName;
    public String userAgent;

    public CastSessionHandler(HomeViewModel2 viewModel) {
        super(false);
        this.viewModel = viewModel;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
            activity.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    compositeDisposable.clear();
                }
            });
        }
        android.content.SharedPreferences prefs = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        preferences = new AppSettings2(prefs);
        settings = preferences;
        adContext = new AppSettings(prefs);
        userAgent = prefs.getString("user_agent", null);
        linkResolver = new LinkResolver(context);
        settingsManager = preferences;
        authManager = adContext;
        sharedPreferences = prefs;
        this.prefs = prefs;
        mediaRepository = itemManager;
        repository = itemManager;
        streamRepository = itemManager;
        tokenManager = new settings.AdManager(prefs);
        sessionStore = tokenManager;
        try {
            androidx.fragment.app.Fragment fragment = androidx.fragment.app.FragmentManager.findFragment(recyclerView);
            homeFragment = fragment instanceof app.ui.home.HomeFragment ? (app.ui.home.HomeFragment) fragment : null;
        } catch (IllegalStateException e) {
            homeFragment = null;
        }
    }


    // ---- Members the row's play callbacks read under their other names (holders, 05:20) ----
    /** The settings holder under the name the play callbacks read it (= preferences). */
    public AppSettings2 settingsManager;
    /** The account holder under the callbacks' names (= adContext). */
    public AppSettings authManager;
    public app.catalog.ItemManager mediaRepository;
    public app.catalog.ItemManager repository;
    /** The repository under the name the rows' episode-title request reads (= mediaRepository). */
    public app.catalog.ItemManager streamRepository;
    public android.content.SharedPreferences sharedPreferences;
    public android.content.SharedPreferences prefs;
    public final io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = compositeDisposable;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public com.google.android.gms.cast.framework.CastSession castSession;
    /** Whether the title of the row is in the user's list (the watch-list toggle flips it). */
    public boolean isInWatchlist;
    public boolean inQueue;
    /** Set when the embedded web player has loaded; the countdown gives up otherwise. */
    public boolean webViewLoaded;

    public settings.AdManager tokenManager;
    public settings.AdManager sessionStore;
    /** The watch-list service of the row's toggle (the screen sets it). */
    public app.catalog.ConfigHolder configHolder;
    public media.AnimeItem anime;
    public media.AnimeItem selectedItem;
    public media.MediaStub mediaStub;
    /** The account holder as the play gates fetch it (authStore.get().getUser()). */
    public final javax.inject.Provider<AppSettings> authStore = () -> authManager;
    /** Home, when the row is shown there: its featured pager rotates again after a tap. */
    public app.ui.home.HomeFragment homeFragment;

    // ---- The row as Home's content observer fills it (home, 05:40): featured streams (adapterWrapper) or cast members ----
    /** The row's entries: titles (setItems), featured StreamInfos or the response's popular cast members. */
    public java.util.List items = new java.util.ArrayList<>();
    public ItemManager apiService;
    public AppSettings accountManager;
    public AppSettings2 remoteConfig;
    public settings.AdManager sessionManager;
    public app.catalog.SearchRepository authRepository;
    public app.catalog.ConfigHolder userRepository;
    public AppSettings2 settingsRepository;

    @Override
    public void setItems(java.util.List<? extends media.MediaTitle> titles) {
        items = titles == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(titles);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof media.MediaTitle || item == null) {
            bindHolder(holder, (media.MediaTitle) item, wide);
        } else if (item instanceof app.model3.StreamInfo) {
            app.model3.StreamInfo stream = (app.model3.StreamInfo) item;
            String image = stream.getEnableMiniposter() == 1 && stream.getMiniposter() != null ? stream.getMiniposter() : stream.getPosterPath();
            com.bumptech.glide.Glide.with(holder.image.getContext()).load(image).into(holder.image);
            holder.image.setContentDescription(stream.getTitle());
            String type = stream.getType() == null ? "movie" : stream.getType().toLowerCase(java.util.Locale.ROOT);
            holder.image.setOnClickListener(v -> {
                if (stream.getCustomLink() != null && !stream.getCustomLink().isEmpty()) {
                    app.util2.AppUtils.playStream(v.getContext(), stream.getCustomLink(), stream);
                } else {
                    openFeatured(v.getContext(), stream, type);
                }
            });
        } else if (item instanceof app.model.credits.CastMember) {
            // a popular cast member: their photo, and a tap opens their screen (as a title's cast row does)
            app.model.credits.CastMember member = (app.model.credits.CastMember) item;
            com.bumptech.glide.Glide.with(holder.image.getContext()).load(member.getProfilePath()).into(holder.image);
            holder.image.setContentDescription(member.getName());
            holder.image.setOnClickListener(v -> v.getContext().startActivity(
                    new android.content.Intent(v.getContext(), com.elsator.ui.casts.CastDetailsActivity.class).putExtra("cast", member)));
        }
    }

    /**
     * A featured entry's tap: its title is fetched by its kind and its details screen opens with it
     * (as SerieDetailsOpener, MovieDetailsCallback and AnimeDetailsCallback do); a failed fetch shows
     * the no-stream dialog.
     */
    void openFeatured(Context context, app.model3.StreamInfo stream, String type) {
        ItemManager catalog = apiService != null ? apiService : itemManager;
        String id = String.valueOf(stream.getId());
        io.reactivex.rxjava3.core.Observable<media.MediaTitle> title = "serie".equals(type) ? catalog.getSerie(id)
                : "anime".equals(type) ? catalog.getAnime(id) : "streaming".equals(type) ? catalog.getStream(id) : catalog.fetchMovie(id);
        compositeDisposable.add(title.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(media -> app.util2.AppUtils.openDetails(context, media, null, type),
                        error -> app.util2.DialogUtils.showNoStreamDialog(context)));
    }

    /** The settings of the row's episodes (created with the first holder). */
    private AnimeEpisodesAdapter episodes;

    AnimeEpisodesAdapter episodes() {
        if (episodes == null) {
            episodes = new AnimeEpisodesAdapter(context, itemManager);
            episodes.configHolder = configHolder;
        }
        return episodes;
    }

    /** Plays a link of a title in the app's player. */
    public static void play(Context context, String link, Object media) {
        if (link == null || link.isEmpty()) {
            android.widget.Toast.makeText(context, com.elsator.R.string.stream_is_currently_not_available_for_this_media, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        app.util2.AppUtils.playStream(context, link, media);
    }

    /** Sends a link to the connected cast device. */
    public static void cast(Context context, com.google.android.gms.cast.framework.CastSession session, String link, String title, String poster) {
        com.google.android.gms.cast.framework.media.RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
        if (client == null || link == null) {
            android.widget.Toast.makeText(context, com.elsator.R.string.unable_cast, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        com.google.android.gms.cast.MediaMetadata metadata = new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, title == null ? "" : title);
        if (poster != null) {
            metadata.addImage(new com.google.android.gms.common.images.WebImage(android.net.Uri.parse(poster)));
        }
        com.google.android.gms.cast.MediaInfo info = new com.google.android.gms.cast.MediaInfo.Builder(link)
                .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(metadata)
                .build();
        client.load(new com.google.android.gms.cast.MediaLoadRequestData.Builder().setMediaInfo(info).setAutoplay(true).build());
    }

    /** The cast session of the row's screen, if one is connected. */
    com.google.android.gms.cast.framework.CastSession currentCastSession() {
        if (castSession != null) {
            return castSession;
        }
        try {
            return com.google.android.gms.cast.framework.CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The first link of a title: its first video, else its own link. */
    public static String firstLink(media.MediaTitle media) {
        if (media.getVideos() != null && !media.getVideos().isEmpty()) {
            return media.getVideos().get(0).getLink();
        }
        return media.getLink();
    }

    /** The holder of a continue-watching row: the play, cast and quality steps of its title. */
    public static class EpisodeHolder extends AnimeEpisodesAdapter.EpisodeHolder {
        /** Seconds the embedded web player gets to load (WebViewCountdownTimer). */
        public static int count = 10;
        public final CastSessionHandler outer;
        public final CastSessionHandler owner;
        public final CastSessionHandler castHandler;
        public final CastSessionHandler sessionHandler;
        public final CastSessionHandler castSessionHandler;
        public final Context context;

        public EpisodeHolder(CastSessionHandler outer, app.databinding.ItemDetailBinding binding) {
            super(outer.episodes(), binding);
            this.outer = outer;
            this.handler = outer;
            this.owner = outer;
            this.castHandler = outer;
            this.sessionHandler = outer;
            this.castSessionHandler = outer;
            this.context = binding.getRoot().getContext();
        }

        public CastSessionHandler getOuter() {
            return outer;
        }

        /** Plays the title's first stream. */
        public void playStream(media.MediaTitle media) {
            play(context, firstLink(media), media);
        }

        public void playMovie(media.MediaTitle media) {
            playStream(media);
        }

        /** Plays the chosen stream of a title. */
        public void playStream(int index, String link, media.MediaTitle media) {
            play(context, link, media);
        }

        public void playVideo(int index, String link, media.MediaTitle media) {
            play(context, link, media);
        }

        /** Plays a chosen episode link. */
        public void playEpisode(Object episode, String link, Object media) {
            play(context, link, episode != null ? episode : media);
        }

        /** Opens an embed link in the web player. */
        public void playEmbedLink(String link) {
            android.content.Intent intent = new android.content.Intent(context, com.elsator.ui.player.activities.EmbedActivity.class);
            intent.putExtra("link", link);
            context.startActivity(intent);
        }

        /** The player chooser of a server: the app's player with that source. */
        public void openPlayerChooser(media.MediaTitle media, String link, String name, Object source) {
            app.util2.AppUtils.playMovieSource(context, link, media, source);
        }

        public void castMedia(media.MediaTitle media, String link) {
            cast(context, outer.currentCastSession(), link, media.getTitle(), media.getPosterPath());
        }

        public void castStream(media.MediaTitle media, com.google.android.gms.cast.framework.CastSession session, String link) {
            cast(context, session, link, media.getTitle(), media.getPosterPath());
        }

        public void castStream(model2.Episode episode, com.google.android.gms.cast.framework.CastSession session, String link, media.MediaTitle media) {
            cast(context, session, link, episode != null && episode.getName() != null ? episode.getName() : media.getTitle(), media.getPosterPath());
        }

        public void castEpisode(model2.Episode episode, com.google.android.gms.cast.framework.CastSession session, String link, media.MediaTitle media) {
            castStream(episode, session, link, media);
        }

        /** After the gates of the row: the title's streams play (type: "anime", "streaming"...). */
        public static void resolveStreams(String type, media.MediaTitle media, EpisodeHolder holder) {
            holder.playStream(media);
        }

        /** Plays the chosen quality of a title. */
        public static void playQuality(EpisodeHolder holder, media.MediaTitle media, String link, String label, int index) {
            play(holder.context, link, media);
        }

        /** Plays an episode's chosen source. */
        public static void startEpisodePlayer(EpisodeHolder holder, String link, model2.Episode episode, media.MediaTitle media, Object source) {
            play(holder.context, link, episode);
        }

        /** Plays an episode's chosen source at a position of its list (from the app's context). */
        public static void startStream(int position, String link, model2.Episode episode, media.MediaTitle media, Object source) {
            play(com.elsator.EasyPlexApp.appContext, link, episode);
        }

        /** The qualities of a row's stream: one plays at once, several open a picker. */
        public static class QualityDialogCallback implements resolver.LinkResolver.QualityCallback {
            public final EpisodeHolder holder;
            public final EpisodeHolder episodeHolder;
            public final EpisodeHolder val$d;
            public final media.MediaTitle media;
            public final int position;

            public QualityDialogCallback(EpisodeHolder holder, media.MediaTitle media, int position) {
                this.holder = holder;
                this.episodeHolder = holder;
                this.val$d = holder;
                this.media = media;
                this.position = position;
            }

            /** The callback of a row holder passed under its base type (app.home.QualityDialogCallback). */
            public QualityDialogCallback(AnimeEpisodesAdapter.EpisodeHolder holder, media.MediaTitle media, int position) {
                this(holder instanceof EpisodeHolder ? (EpisodeHolder) holder : null, media, position);
            }

            @Override
            public void onFailure() {
                android.widget.Toast.makeText(holder.context, "Error", android.widget.Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onQualities(java.util.ArrayList<app.util4.QualityOption> qualities, boolean showDialog) {
                if (qualities == null || qualities.isEmpty()) {
                    onFailure();
                    return;
                }
                if (!showDialog) {
                    holder.playStream(position, qualities.get(0).url, media);
                    return;
                }
                CharSequence[] labels = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    labels[i] = qualities.get(i).label;
                }
                new androidx.appcompat.app.AlertDialog.Builder(holder.context)
                        .setTitle(com.elsator.R.string.select_qualities)
                        .setItems(labels, (dialog, which) -> holder.playStream(position, qualities.get(which).url, media))
                        .show();
            }
        }

        /** The watch-list toggle of a row: adds or removes its title. */
        public static class WatchlistToggleCallback extends StreamPlayer.QueueHolder.WatchlistHolder {
            public final EpisodeHolder holder;
            public final media.MediaTitle media;

            public WatchlistToggleCallback(EpisodeHolder holder, media.MediaTitle media) {
                super(holder, media);
                this.holder = holder;
                this.media = media;
            }

            /** The toggle of a row holder passed under its base type, for a title or a featured stream. */
            public WatchlistToggleCallback(AnimeEpisodesAdapter.EpisodeHolder holder, Object item) {
                super(holder, titleOf(item));
                this.holder = holder instanceof EpisodeHolder ? (EpisodeHolder) holder : null;
                this.media = item instanceof media.MediaTitle ? (media.MediaTitle) item : null;
            }

            /**
             * The toggled item as the watch-list answers name it (WatchlistAddObserver, a WatchlistHolder): a title
             * as it is, a featured stream as a preview of it (id, poster, title, link).
             */
            private static media.MediaTitle titleOf(Object item) {
                if (item instanceof app.model3.StreamInfo) {
                    app.model3.StreamInfo stream = (app.model3.StreamInfo) item;
                    return new media.MediaPreview(String.valueOf(stream.getId()), null, stream.getPosterPath(), stream.getTitle(), null, stream.getCustomLink());
                }
                return item instanceof media.MediaTitle ? (media.MediaTitle) item : null;
            }
        }

        /** The stream answer of a row's title: its first stream plays. */
        public static class StreamCallback {
            public final EpisodeHolder outer;

            public StreamCallback(EpisodeHolder outer) {
                this.outer = outer;
            }

            public void onStream(media.MediaTitle media) {
                outer.playStream(media);
            }
        }
    }

    /** A quality callback of a row under the handler's own name: plays through the row's holder. */
    public static class QualityDialogCallback extends EpisodeHolder.QualityDialogCallback {
        public final EpisodeHolder listener;

        public QualityDialogCallback(EpisodeHolder holder, media.MediaTitle media, int position) {
            super(holder, media, position);
            this.listener = holder;
        }
    }

    /** The source pick of a row's quality list. */
    public static class QualityDialogCallback2 extends EpisodeHolder.QualityDialogCallback {
        public final EpisodeHolder outer;

        public QualityDialogCallback2(EpisodeHolder holder, media.MediaTitle media, int position) {
            super(holder, media, position);
            this.outer = holder;
        }
    }

    /** The rows' local watch list (the device's movie store), as the rows' watch-list add action (RefreshRunnable) calls it. */
    public final WatchlistStore watchlistRepository = new WatchlistStore();

    public final class WatchlistStore {
        public void addToWatchlist(media.MediaTitle media) {
            itemManager.database.addMovie(media);
        }
    }
}
