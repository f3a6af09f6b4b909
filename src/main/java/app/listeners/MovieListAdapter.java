package app.listeners;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastSession;

import app.catalog.ItemManager;
import app.databinding.RippleItemBinding;
import app.home.CastSessionHandler;
import app.prefs.AppSettings;
import app.ui.handlers2.GoProListener;
import app.util2.AppUtils;
import app.util2.DialogUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import media.MediaTitle;
import media.SerieItem;
import model2.Episode;
import resolver.LinkResolver;
import settings.AdManager;
import settings.AppSettings2;

/**
 * The watch-history list whose rows play a title, after a rewarded ad where the settings ask for
 * one (the app/listeners callbacks' adapter): each row's RewardHandler plays, casts or downloads
 * its title. The settings and account holders are read over the app's "Preferences" file.
 */
public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.RewardHandler> {
    public final FragmentActivity context;
    public final FragmentActivity activity;
    /** The screen that shows the list (HomeFragment). */
    public final Object host;
    public final android.content.SharedPreferences sharedPreferences;
    public final AppSettings2 settings;
    public final AppSettings2 prefs;
    public final AppSettings2 settingsManager;
    public final AppSettings2 appSettings2;
    /** The account holder (user id of the resume points, premium flag). */
    public final AppSettings authManager;
    public final AppSettings appSettings;
    public final AppSettings castContext;
    public final AdManager adManager;
    public final ItemManager itemManager;
    /** The repository under the name the history rows fetch an anime by (GoProListener: getAnime). */
    public final ItemManager animeRepository;
    /** The screen that hosts the list, under the launchers' name. */
    public final Object playerHost;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public LinkResolver linkResolver;
    public CountDownTimer countdownTimer;
    public RewardedAd rewardedAd;
    /** The signed-in user whose resume points the rows show (playback.getState().getId()). */
    public final Playback playback = new Playback();
    /** Set once the web ad before a title was shown. */
    public boolean adsShown;
    /** The series whose episode the list plays last (set by the row that plays it). */
    public SerieItem serie;

    public MovieListAdapter(FragmentActivity context, Object host, ItemManager itemManager) {
        this.context = context;
        this.activity = context;
        this.host = host;
        this.playerHost = host;
        this.itemManager = itemManager;
        this.animeRepository = itemManager;
        this.sharedPreferences = context.getSharedPreferences("Preferences", android.content.Context.MODE_PRIVATE);
        this.settings = new AppSettings2(sharedPreferences);
        this.prefs = settings;
        this.settingsManager = settings;
        this.appSettings2 = settings;
        this.authManager = new AppSettings(sharedPreferences);
        this.appSettings = authManager;
        this.castContext = authManager;
        this.adManager = new AdManager(sharedPreferences);
        this.linkResolver = new LinkResolver(context);
    }

    /** The screen that hosts the list, handed to the player launchers. */
    public Object getPlayerHost() {
        return host;
    }

    /** The titles the list shows (Home's continue-watching list, set by ListDataObserver before notifyDataSetChanged()). */
    public java.util.List items = new java.util.ArrayList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RewardHandler onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        android.view.View row = android.view.LayoutInflater.from(parent.getContext()).inflate(com.elsator.R.layout.item_continue_watching, parent, false);
        app.databinding.HistoryItemBinding binding = new app.databinding.HistoryItemBinding(null, row,
                row.findViewById(com.elsator.R.id.rootLayout1), row.findViewById(com.elsator.R.id.infoHistory),
                row.findViewById(com.elsator.R.id.deleteFromHistory), row.findViewById(com.elsator.R.id.itemMovieImage),
                row.findViewById(com.elsator.R.id.lineaTime), row.findViewById(com.elsator.R.id.movietitle),
                row.findViewById(com.elsator.R.id.resume_progress_bar), (com.balysv.materialripple.MaterialRippleLayout) row,
                row.findViewById(com.elsator.R.id.timeRemaning));
        return new RewardHandler(this, binding);
    }

    /**
     * A row shows its title and poster; a tap plays the title (RewardHandler.onAdFinished), its
     * info button opens the title's screen (GoProListener type 2), and its remove button asks to take it out of the
     * history (WatchlistToggleListener kind 0).
     */
    @Override
    public void onBindViewHolder(RewardHandler holder, int position) {
        Object item = items.get(position);
        if (item instanceof MediaTitle) {
            MediaTitle title = (MediaTitle) item;
            holder.binding.labelText.setText(title.getTitle());
            com.bumptech.glide.Glide.with(context).load(title.getPosterPath()).into(holder.binding.previewImage);
        }
        if (item instanceof SerieItem) {
            holder.binding.rippleLayout.setOnClickListener(v -> holder.play((SerieItem) item));
            loadRewardedAd(holder);
            holder.binding.iconImage.setOnClickListener(new GoProListener(2, holder, item));
            holder.binding.closeButton.setOnClickListener(new WatchlistToggleListener(holder, (SerieItem) item, 0));
            // The row shows how far its title was played and the time left (the first commit's ProgressObserver row
            // branch); a reused row drops its last title's.
            if (holder.progress != null) {
                holder.progress.removeObserver(holder.progressObserver);
            }
            holder.progress = resumePoint((SerieItem) item);
            if (holder.progress != null) {
                holder.progress.observe(context, holder.progressObserver);
            }
        }
    }

    /**
     * A continue-watching row's resume point, read as its title's own screen reads it: a movie's as the movie screen does;
     * a series episode's as its row in the season does (PlaybackController: by the episode alone for the main account,
     * else under the profile); an anime episode's as its row on the anime screen does (DetailsFragment: by the episode
     * alone). Episodes have none while the panel turns resume off.
     */
    private androidx.lifecycle.LiveData resumePoint(SerieItem item) {
        if ("0".equals(item.getType())) {
            return itemManager.store.findById(Integer.parseInt(item.getId()));
        }
        if (item.getEpisodeId() == null || settings.getSettings().getResumeDisabled() == 1) {
            return null;
        }
        if ("1".equals(item.getType())) {
            int episodeId = Integer.parseInt(item.getEpisodeId());
            Integer owner = settings.getSettings().getAccountMode() == 1 ? authManager.getUserInfo().getId() : authManager.getProfile().getId();
            return owner == null || sharedPreferences.getBoolean("main_account", false) ? itemManager.store.findById(episodeId)
                    : itemManager.store.findByTmdbAndProfile(episodeId, owner);
        }
        return "anime".equals(item.getType()) ? itemManager.store.findById(Integer.parseInt(item.getEpisodeId())) : null;
    }

    /**
     * With the panel's ads-to-unlock switch a free account's rows load the list's rewarded ad (the first commit's
     * RewardedAdLoadListener keeps it on the list), unless one is held.
     */
    void loadRewardedAd(RewardHandler holder) {
        if (rewardedAd == null && settings.getSettings().getWachAdsToUnlock() == 1 && authManager.premium() == 0) {
            RewardedAd.load(context, settings.getSettings().getAdUnitIdRewarded(),
                    new com.google.android.gms.ads.AdRequest.Builder().build(), new RewardedAdLoadListener(holder));
        }
    }

    /** Sends a link of a series' episode to the connected cast device. */
    public static void startCast(MovieListAdapter adapter, Object media, String url, CastSession session, android.view.View anchor, MediaTitle item) {
        adapter.serie = item instanceof SerieItem ? (SerieItem) item : adapter.serie;
        CastSessionHandler.cast(adapter.context, session, url, item.getTitle(), item.getPosterPath());
    }

    /** The playback state of the list: the signed-in user its resume points belong to. */
    public final class Playback {
        public AppSettings.User getState() {
            return authManager.getUser();
        }
    }

    /** The holder of one row: its title's play steps. */
    public static class RewardHandler extends RecyclerView.ViewHolder {
        public final MovieListAdapter adapter;
        public final MovieListAdapter owner;
        public final MovieListAdapter outer;
        public final RippleItemBinding binding;
        /** The resume point the row shows (its movie's or episode's), and its observer. */
        public androidx.lifecycle.LiveData progress;
        public final app.ui.listeners.ProgressObserver progressObserver = new app.ui.listeners.ProgressObserver(this, 1);

        public RewardHandler(MovieListAdapter adapter, RippleItemBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.owner = adapter;
            this.outer = adapter;
            this.binding = binding;
        }

        /**
         * A row's tap, gated as the first commit's row download (ui.callbacks.DialogClickListener kind 1) and the
         * movie screen's Play are: a premium-only title plays for a premium account; with the panel's web-view ads
         * the ad page shows first (AdCountdownTimer, which then plays); with its ads-to-unlock switch a free
         * account's free title plays once the rewarded ad is watched (WatchAdsClickListener kind 1, whose reward is
         * TaskCallback's); else the title plays, or a premium-only one offers premium.
         */
        public void play(SerieItem item) {
            AppSettings2 settings = adapter.settings;
            AppSettings account = adapter.authManager;
            if (item.getPremium() == 1 && account.premium() == 1) {
                onAdFinished(item);
            } else if (settings.getSettings().getWebviewAdsEnabled() == 1) {
                android.app.Dialog dialog = new android.app.Dialog(adapter.context);
                dialogs.DialogFactory.setUpDialog(dialog, 1, com.elsator.R.layout.episode_webview, false);
                adapter.countdownTimer = new AdCountdownTimer(this, dialog, item).start();
                showFullScreen(dialog);
            } else if (settings.getSettings().getWachAdsToUnlock() == 1 && item.getPremium() != 1 && account.premium() == 0) {
                android.app.Dialog dialog = new android.app.Dialog(adapter.context);
                dialogs.DialogFactory.setUpDialog(dialog, 1, com.elsator.R.layout.dialog_subscribe, false);
                dialog.findViewById(com.elsator.R.id.view_watch_ads_to_play).setOnClickListener(new WatchAdsClickListener(this, item, dialog, 1));
                dialog.findViewById(com.elsator.R.id.text_view_go_pro).setOnClickListener(new app.ui.listeners.DetailsClickListener2(1, this, dialog));
                dialog.findViewById(com.elsator.R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
                showFullScreen(dialog);
            } else if (item.getPremium() == 0 || account.premium() == 1) {
                onAdFinished(item);
            } else {
                DialogUtils.showPremiumDialog(adapter.context, settings.getSettings().getPremiumInfo());
            }
        }

        /** Shows a row's ad dialog at the foot of the screen, filling it. */
        private static void showFullScreen(android.app.Dialog dialog) {
            android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            params.copyFrom(dialog.getWindow().getAttributes());
            params.gravity = android.view.Gravity.BOTTOM;
            params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            params.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        /**
         * The ad before the title is over: the title plays. A history row keeps no link: a movie's
         * row fetches the movie and plays its first video, a series row fetches its episode and
         * plays it in its season, an anime's row fetches its episode and plays it, each from the
         * point where it was left.
         */
        public void onAdFinished(SerieItem item) {
            String link = CastSessionHandler.firstLink(item);
            boolean kept = link != null && !link.isEmpty();
            if (!kept && "0".equals(item.getType())) {
                adapter.disposables.add(adapter.itemManager.fetchMovie(item.getId())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(movie -> {
                            // A premium-only movie plays for a premium account only, as the movie screen's Play has it.
                            if (movie.getPremium() == 1 && adapter.authManager.premium() != 1) {
                                DialogUtils.showPremiumDialog(adapter.context, adapter.settings.getSettings().getPremiumInfo());
                                return;
                            }
                            CastSessionHandler.play(adapter.context, CastSessionHandler.firstLink(movie), movie);
                        }, error -> DialogUtils.showNoStreamDialog(adapter.context)));
                return;
            }
            if (!kept && "1".equals(item.getType())) {
                adapter.disposables.add(adapter.itemManager.fetchSeriesEpisode(item.getEpisodeTmdb())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(serie -> {
                            Episode episode = serie.getEpisodes().get(0);
                            // With the panel's server choice the row lists the episode's servers; the first commit's
                            // StreamChoiceDialogListener plays the picked one (or offers the players with enable_vlc).
                            if (adapter.settings.getSettings().getSourceChooser() == 1) {
                                chooseServer(serie, item);
                                return;
                            }
                            AppUtils.playSeasonEpisode(adapter.context, episode.getSources().get(0).getUrl(), episode, item.getSeasonId());
                        }, error -> DialogUtils.showNoStreamDialog(adapter.context)));
                return;
            }
            if (!kept && "anime".equals(item.getType())) {
                adapter.disposables.add(adapter.itemManager.fetchMedia(item.getEpisodeTmdb())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(anime -> {
                            Episode episode = anime.getEpisodes().get(0);
                            AppUtils.playEpisode(adapter.context, episode.getVideos().get(0).getLink(), episode);
                        }, error -> DialogUtils.showNoStreamDialog(adapter.context)));
                return;
            }
            CastSessionHandler.play(adapter.context, link, item);
        }

        /**
         * Lists the servers of a series row's fetched episode, as the series screen's server choice does
         * (CastLaunchListener); the pick goes to the first commit's StreamChoiceDialogListener.
         */
        void chooseServer(responses.SerieResponse serie, SerieItem item) {
            java.util.List<model2.StreamSource> videos = serie.getEpisodes().get(0).getVideos();
            String[] servers = new String[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                servers[i] = String.valueOf(videos.get(i).getLabel());
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(adapter.context, com.elsator.R.style.MyAlertDialogTheme);
            builder.setTitle(com.elsator.R.string.source_quality);
            builder.setCancelable(true);
            builder.setItems(servers, new StreamChoiceDialogListener(new OptionHolder(this), serie, item));
            builder.show();
        }

        /** The rewarded ad was watched to its end: the title plays. */
        public void onRewardEarned(SerieItem item) {
            onAdFinished(item);
        }

        /** Downloads the title's first stream. */
        public void startDownload(SerieItem item) {
            AppUtils.startDownload(adapter.context, CastSessionHandler.firstLink(item), item);
        }

        /** Plays a chosen link of the row's title (a title, or a series answer with its episode). */
        public static void playStream(RewardHandler handler, Object media, int position, Object item, String url) {
            // A series row's picked server plays the fetched episode, under whose id the player keeps its point, as the
            // row's own play does (the row's id is the series').
            if (media instanceof responses.SerieResponse && item instanceof SerieItem && url != null && !url.isEmpty()) {
                AppUtils.playSeasonEpisode(handler.adapter.context, url, ((responses.SerieResponse) media).getEpisodes().get(0), ((SerieItem) item).getSeasonId());
                return;
            }
            CastSessionHandler.play(handler.adapter.context, url, item != null ? item : media);
        }

        public static void playEpisode(RewardHandler handler, Object media, Object item, int position, String url) {
            playStream(handler, media, position, item, url);
        }

        public static void playMovie(RewardHandler handler, Object media, int position, Object item, String url) {
            playStream(handler, media, position, item, url);
        }

        public static void playResolvedStream(RewardHandler handler, Object media, Object item, int position, String url) {
            playStream(handler, media, position, item, url);
        }

        public static void playSource(RewardHandler handler, Object media, Object item, int position, String url) {
            playStream(handler, media, position, item, url);
        }

        public static void playStream(RewardHandler handler, Object media, Object item, int position, String url) {
            playStream(handler, media, position, item, url);
        }

        public static void playWithSelectedPlayer(RewardHandler handler, Object media, Object item, int position, String url) {
            playStream(handler, media, position, item, url);
        }

        public static void startPlayback(RewardHandler handler, Object media, Object item, int position, String url) {
            playStream(handler, media, position, item, url);
        }

        public static void openSource(RewardHandler handler, Object media, int position, Object item, String url) {
            playStream(handler, media, position, item, url);
        }

        public static void playMediaStream(RewardHandler handler, Object media, int position, Object item, String url) {
            playStream(handler, media, position, item, url);
        }

        /** Sends a link of the row's title to the connected cast device. */
        public static void castStream(RewardHandler handler, CastSession session, String url, MediaTitle media) {
            CastSessionHandler.cast(handler.adapter.context, session, url, media.getTitle(), media.getPosterPath());
        }

        /** A row's step as its callbacks carry it: the handler of the row under their names. */
        public static class Step {
            public final RewardHandler this$1;
            public final RewardHandler handler;
            public final RewardHandler holder;
            public final RewardHandler owner;
            public final RewardHandler rewardHandler;
            public final RewardHandler parent;
            public final RewardHandler outer;
            public final MovieListAdapter adapter;
            /** The row's title as the step carries it. */
            public SerieItem item;

            public Step(RewardHandler handler) {
                this.parent = handler;
                this.outer = handler;
                this.this$1 = handler;
                this.handler = handler;
                this.holder = handler;
                this.owner = handler;
                this.rewardHandler = handler;
                this.adapter = handler.adapter;
            }
        }

        public static class MediaRow extends Step {
            public MediaRow(RewardHandler handler) {
                super(handler);
            }
        }

        public static class EpisodeRow extends Step {
            public EpisodeRow(RewardHandler handler) {
                super(handler);
            }
        }

        public static class RewardObserver extends Step {
            public RewardObserver(RewardHandler handler) {
                super(handler);
            }
        }

        public static class CastHolder extends Step {
            public CastHolder(RewardHandler handler) {
                super(handler);
            }
        }

        public static class Holder extends Step {
            public Holder(RewardHandler handler) {
                super(handler);
            }
        }

        public static class ItemHolder extends Step {
            public ItemHolder(RewardHandler handler) {
                super(handler);
            }
        }

        public static class OptionHolder extends SourceSelectHost {
            public OptionHolder(RewardHandler handler) {
                super(handler);
            }
        }

        public static class RewardCallback extends Step {
            public RewardCallback(RewardHandler handler) {
                super(handler);
            }
        }

        public static class SourceSelectHost extends RewardObserver {
            public SourceSelectHost(RewardHandler handler) {
                super(handler);
            }
        }
    }
}
