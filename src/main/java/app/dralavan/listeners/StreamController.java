package app.dralavan.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.player.activities.EmbedActivity;
import com.elsator.ui.viewmodels.LoginViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.List;

import app.catalog.ItemManager;
import app.comment2.CommentAdapter;
import app.databinding.DownloadItemBinding;
import app.databinding.EpisodeItemBindingImpl3;
import app.prefs.AppSettings;
import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.DialogClickListener;
import app.util2.AppUtils;
import app.util2.DialogUtils;
import media.MediaTitle;
import model2.Episode;
import model2.StreamSource;
import resolver.LinkResolver;
import settings.AdManager;
import settings.AppSettings2;
import settings.DataHolder;

/**
 * The anime screen's episodes of one season (DetailsFragment is the one ServerSelectionListener
 * builds per season pick). A row shows the episode's still, title and overview; a tap opens its
 * streams (ItemClickListener: login and availability checks, then openStreams), the button beside
 * it downloads it. Premium episodes stay locked for a user without a subscription.
 */
public class StreamController extends RecyclerView.Adapter<StreamController.StreamOptions> {
    public final String animeId;
    public final String seasonId;
    public final String seasonNumber;
    public final String seasonName;
    /** The account store; the comments adapter reads it under the other two names. */
    public final AppSettings commentPresenter;
    public final AppSettings lifecycleOwner;
    public final AppSettings accountSettings;
    public final AppSettings2 settings;
    public final AppSettings2 settingsManager;
    public final ItemManager itemManager;
    public final String animeName;
    public final int premium;
    /** The token store (fragment.user.getPreferences().getToken(): the stored access token). */
    public final AdManager tokenManager;
    /** The account holder under the name the report button reads the user id from (app.listeners.MultiActionClickListener). */
    public final AppSettings authManager;
    public final AnimeDetailsActivity activity;
    public final Context context;
    public final String posterPath;
    public final MediaTitle media;
    public final String accountId;
    public final String imdbId;
    public final DataHolder sessionData;
    public final LoginViewModel loginViewModel;
    public final CommentAdapter commentAdapter = new CommentAdapter();

    public List<Episode> episodes = new ArrayList<>();
    /** The screen under the name the quality dialog rows read it (handlers2 DialogActionListener2 kind 1). */
    public final Context appContext;
    /** The screen that hosts the playback, as EpisodeOptionClickListener kind 1 hands it to the player. */
    public final AnimeDetailsActivity playerHost;
    public LinkResolver linkResolver;
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    /** The web ad of AdWaitTimer was loaded once; adTimer is its running count-down. */
    public boolean adShown;
    public CountDownTimer adTimer;
    /** What plays once the interstitial is closed (onAdClosed). */
    public Runnable pendingPlay;

    public StreamController(String animeId, String seasonId, String seasonNumber, String seasonName,
                            AppSettings accountSettings, AppSettings2 settings, ItemManager itemManager, String animeName,
                            int premium, AdManager tokenManager, AnimeDetailsActivity activity, String posterPath,
                            MediaTitle media, String accountId, String imdbId, DataHolder sessionData) {
        this.animeId = animeId;
        this.seasonId = seasonId;
        this.seasonNumber = seasonNumber;
        this.seasonName = seasonName;
        this.accountSettings = accountSettings;
        this.commentPresenter = accountSettings;
        this.lifecycleOwner = accountSettings;
        this.settings = settings;
        this.settingsManager = settings;
        this.itemManager = itemManager;
        this.animeName = animeName;
        this.premium = premium;
        this.tokenManager = tokenManager;
        this.authManager = accountSettings;
        this.activity = activity;
        this.context = activity;
        this.appContext = activity;
        this.playerHost = activity;
        this.posterPath = posterPath;
        this.media = media;
        this.accountId = accountId;
        this.imdbId = imdbId;
        this.sessionData = sessionData;
        this.loginViewModel = activity.loginViewModel;
        this.appSettings = accountSettings;
        this.config = settings;
        this.repository = itemManager;
    }

    /** The account, settings and catalog holders under the names the episode callbacks read (holders). */
    public AppSettings appSettings;
    public AppSettings2 config;
    public ItemManager repository;

    /** The signed-in state as ItemClickListener reads it: user.getPreferences().getToken(). */
    public final StreamController user = this;

    public final AdManager.Tokens getPreferences() {
        return tokenManager.getToken();
    }

    /** Shows the current episodes (after a season pick). */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    /** The episode row (item_serie_episode: the views of EpisodeItemBindingImpl3's constructor). */
    protected final DownloadItemBinding inflateRow(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_serie_episode, parent, false);
        return new EpisodeItemBindingImpl3(null, root,
                (FrameLayout) root.findViewById(R.id.cardView),
                (ImageButton) root.findViewById(R.id.episode_cover_button),
                (ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.epcover),
                (TextView) root.findViewById(R.id.eptitle),
                (TextView) root.findViewById(R.id.epoverview),
                (ImageButton) root.findViewById(R.id.miniPlay),
                (ProgressBar) root.findViewById(R.id.resume_progress_bar),
                (TextView) root.findViewById(R.id.timeRemaning));
    }

    @Override
    public StreamOptions onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StreamOptions(inflateRow(parent));
    }

    @Override
    public void onBindViewHolder(StreamOptions holder, int position) {
        Episode episode = episodes.get(position);
        DownloadItemBinding binding = holder.binding;
        binding.titleText.setText((String.valueOf(seasonNumber).length() < 2 ? "S0" : "S") + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName());
        binding.subtitleText.setText(episode.getOverview());
        Glide.with(context).load(episode.getStillPath()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imageView);
        // No resume point is shown until one is loaded for the row.
        binding.progressBar.setVisibility(View.GONE);
        binding.statusText.setVisibility(View.GONE);
        binding.container.setOnClickListener(new ItemClickListener(holder, episode, position, 0));
        // The cover's button over the episode's image plays it too.
        binding.closeButton.setOnClickListener(new ItemClickListener(holder, episode, position, 0));
        binding.actionButton.setOnClickListener(v -> holder.showDownloadDialog(episode, holder.getBindingAdapterPosition()));
        // The rewarded ad that unlocks a download (showDownloadDialog), loaded as the series rows load theirs.
        loadRewardedAd();
    }

    /**
     * The panel's download option for an episode's download: Free and ads-unlock download (the
     * latter after a rewarded ad for a free account: showDownloadDialog); premium-only asks a free
     * account for premium; any other does nothing.
     */
    static boolean unlocked(Context context, update.ConfigResponse settings, int premium) {
        String unlockMode = settings.getUnlockMode();
        if ("WithAdsUnlock".equals(unlockMode)) {
            return true;
        }
        if ("PremuimOnly".equals(unlockMode)) {
            if (premium != 1) {
                DialogUtils.showPremiumDialog(context, settings.getPremiumMessage());
                return false;
            }
            return true;
        }
        return "Free".equals(unlockMode);
    }

    /**
     * Loads the rewarded ad that unlocks a play (RewardedAdClickListener shows it), when the rewarded
     * network is AdMob, as the series rows do.
     */
    public void loadRewardedAd() {
        if (rewardedAd != null || !context.getString(R.string.admob).equals(settings.getSettings().getRewardedAdNetwork())) {
            return;
        }
        RewardedAd.load(context, settings.getSettings().getAdUnitIdRewarded(), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        rewardedAd = null;
                    }
                });
    }

    /** Runs the play that waited for the interstitial. */
    public void onAdClosed() {
        Runnable play = pendingPlay;
        pendingPlay = null;
        if (play != null) {
            play.run();
        }
    }

    // The download source chooser (StreamChoiceClickListener) ends here: a link, resolved or not.
    public void playStream(Episode episode, String url, StreamSource source) {
        AppUtils.startDownload(context, url, episode);
    }

    public void playStreamAlt(Episode episode, String url, StreamSource source) {
        AppUtils.startDownload(context, url, episode);
    }

    public void loadStream(Episode episode, String url, StreamSource source) {
        playStream(episode, url, source);
    }

    public void loadStreamAlt(Episode episode, String url, StreamSource source) {
        playStreamAlt(episode, url, source);
    }

    /** The resolver answer of the download chooser (the top-level QualityPickCallback). */
    public static final class QualityPickCallback implements LinkResolver.QualityCallback {
        /** The adapter whose download chooser this answers (QualityChoiceClickListener plays through it). */
        public final StreamController controller;
        public final app.dralavan.listeners.QualityPickCallback callback;

        public QualityPickCallback(StreamController controller, Episode episode, List qualities, int index) {
            this.controller = controller;
            this.callback = new app.dralavan.listeners.QualityPickCallback(controller, episode, qualities, index);
        }

        @Override
        public void onQualities(ArrayList<app.util4.QualityOption> list, boolean showDialog) {
            callback.onQualities(list, showDialog);
        }

        @Override
        public void onFailure() {
            callback.onFailure();
        }
    }

    public static final class QualityPickCallbackAlt implements LinkResolver.QualityCallback {
        public final app.dralavan.listeners.QualityPickCallbackAlt callback;

        public QualityPickCallbackAlt(StreamController controller, Episode episode, List qualities, int index) {
            this.callback = new app.dralavan.listeners.QualityPickCallbackAlt(controller, episode, qualities, index);
        }

        @Override
        public void onQualities(ArrayList<app.util4.QualityOption> list, boolean showDialog) {
            callback.onQualities(list, showDialog);
        }

        @Override
        public void onFailure() {
            callback.onFailure();
        }
    }

    /** One episode row. */
    public class StreamOptions extends RecyclerView.ViewHolder {
        public final DownloadItemBinding binding;
        public final StreamController controller = StreamController.this;
        public final StreamController fragment = StreamController.this;
        public final StreamController streamController = StreamController.this;
        /** The adapter under the name the quality dialog rows read it (handlers2 ClickActionDispatcher kind 1). */
        public final StreamController owner = StreamController.this;

        /** Plays the chosen quality of an episode's source (holders). */
        public void playQuality(int position, String url, Episode episode, StreamSource source) {
            playEpisode(position, url, episode, source);
        }

        public StreamOptions(DownloadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The episode's streams: a locked premium episode, the server chooser, an embed page, a
         * link that needs resolving, or the player; an interstitial that is loaded shows first.
         */
        public void openStreams(Episode episode, int position) {
            List<StreamSource> sources = episode.getVideos();
            if (sources == null || sources.isEmpty()) {
                DialogUtils.showNoStreamDialog(context);
                return;
            }
            if (premium == 1 && accountSettings.premium() != 1) {
                DialogUtils.showPremiumDialog(context, settings.getSettings().getPremiumMessage());
                return;
            }
            // The panel's web-view ads: unless a subscriber plays a premium episode, the first commit's AdWaitTimer shows
            // the ad page for ten seconds, then the episode's streams open (onAdCompleted), as the movie's play has it.
            if (settings.getSettings().getEnableWebview() == 1 && !(premium == 1 && accountSettings.premium() == 1)) {
                Dialog dialog = new Dialog(context);
                dialogs.DialogFactory.setUpDialog(dialog, 1, R.layout.episode_webview, false);
                adTimer = new AdWaitTimer(position, dialog, this, episode).start();
                dialog.show();
                return;
            }
            // The panel's ads-to-unlock switch: a free account's free episode plays after a rewarded ad,
            // as the movie screen's play has it.
            if (settings.getSettings().getWachAdsToUnlock() == 1 && premium != 1 && accountSettings.premium() == 0) {
                promptAdsUnlock(episode, position);
                return;
            }
            if (interstitialAd != null) {
                pendingPlay = () -> chooseStream(episode, position, sources);
                interstitialAd.setFullScreenContentCallback(new AdCallback(this));
                interstitialAd.show(activity);
                return;
            }
            chooseStream(episode, position, sources);
        }

        private void chooseStream(Episode episode, int position, List<StreamSource> sources) {
            if (settings.getSettings().getServerDialogSelection() == 1) {
                CharSequence[] names = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    names[i] = sources.get(i).getServer();
                }
                new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.source_quality)
                        .setItems(names, new StreamSelectChoice(this, episode, sources, position))
                        .show();
                return;
            }
            playSource(episode, position, sources.get(0));
        }

        final void playSource(Episode episode, int position, StreamSource source) {
            if (source.getEmbed() == 1) {
                context.startActivity(new Intent(context, EmbedActivity.class).putExtra("link", source.getLink()));
            } else if (source.getNeedsResolve() == 1) {
                linkResolver = new LinkResolver(context);
                linkResolver.callback = new PlayQualityCallback(this, episode, source, position);
                linkResolver.resolve(source.getLink());
            } else {
                playEpisode(position, source.getLink(), episode, source);
            }
        }

        /** After the web ad of AdWaitTimer: the episode's streams, without another ad. */
        public void onAdCompleted(Episode episode, int position) {
            chooseStream(episode, position, episode.getVideos());
        }

        public void onEpisodeClicked(Episode episode, int position) {
            openStreams(episode, position);
        }

        public void startStream(Episode episode, int position) {
            openStreams(episode, position);
        }

        /** Plays the link: with the panel's external players on (enable_vlc), the user picks the player. */
        public void playEpisode(int position, String url, Episode episode, StreamSource source) {
            if (settings.getSettings().getPlayerChooser() == 1) {
                choosePlayer(episode, position, url);
                return;
            }
            playInPlayer(episode, position, url);
        }

        /**
         * The players sheet, as the movie screen's: VLC, MX Player (DialogClickListener), the app's
         * player, or Web Video Caster (ActionClickListener4).
         */
        public void choosePlayer(Episode episode, int position, String url) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
                AppUtils.openEpisodeInVlc(context, url, episode);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new DialogClickListener(this, url, episode, dialog));
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
                playInPlayer(episode, position, url);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.webCast).setOnClickListener(new ActionClickListener4(this, url, episode, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        /**
         * The ads unlock of a play: the subscribe dialog, whose watch-ads button shows the rewarded ad
         * (RewardedAdClickListener; its reward opens the episode's streams, StreamingItemClickListener);
         * go pro opens Settings (app.ui.handlers2.EpisodeClickListener kind 3).
         */
        public void promptAdsUnlock(Episode episode, int position) {
            loadRewardedAd();
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_subscribe);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(this, episode, position, true, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new app.ui.handlers2.EpisodeClickListener(3, this, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        public void playStream(int position, String url, Episode episode, StreamSource source) {
            playEpisode(position, url, episode, source);
        }

        /** Plays the link in the app's player; the episode goes into the watch history (Home's continue-watching row). */
        public void playInPlayer(Episode episode, int position, String url) {
            // The played episode goes into the watch history, marked an anime (the history row's play and info read it so).
            app.util2.EventReporter.reportEpisode(episode, media, accountSettings, itemManager, "", seasonNumber, seasonId, seasonName,
                    String.valueOf(position), sessionData, settings, "anime");
            AppUtils.playEpisode(context, url, episode);
        }

        /** Sends the link to the connected Cast device. */
        public void castStream(Episode episode, CastSession castSession, String url) {
            if (castSession == null || !castSession.isConnected()) {
                Toast.makeText(context, R.string.unable_cast, Toast.LENGTH_SHORT).show();
                return;
            }
            AppUtils.castEpisode(context, url, episode);
        }

        /**
         * The download source chooser (StreamChoiceClickListener downloads the picked source), under the
         * panel's download rules (unlocked): downloads off refuse, a premium-only download needs a
         * subscription, and with the ads unlock a free account's
         * download comes after a rewarded ad, whose reward downloads the first source (RewardEarnedListener).
         */
        public void showDownloadDialog(Episode episode, int position) {
            update.ConfigResponse config = settings.getSettings();
            if (config.getEnableDownload() == 0) {
                DialogUtils.showMessage(context, context.getString(R.string.download_disabled));
                return;
            }
            if (!unlocked(context, config, appSettings.premium())) {
                return;
            }
            List<StreamSource> sources = episode.getVideos();
            if (episode.getDownloadCount() == 0 || sources == null || sources.isEmpty()) {
                Toast.makeText(context, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
                return;
            }
            if ("WithAdsUnlock".equals(config.getUnlockMode()) && appSettings.premium() != 1) {
                if (rewardedAd == null) {
                    Toast.makeText(context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    loadRewardedAd();
                    return;
                }
                rewardedAd.setFullScreenContentCallback(new PlayerHolder(this));
                rewardedAd.show(activity, new RewardEarnedListener((DetailsFragment.DetailsViewHolder) this, false, episode, position));
                return;
            }
            CharSequence[] names = new CharSequence[sources.size()];
            for (int i = 0; i < sources.size(); i++) {
                names[i] = sources.get(i).getServer();
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.source_quality)
                    .setItems(names, new StreamChoiceClickListener(StreamController.this, sources, episode))
                    .show();
        }

        public void startDownload(Episode episode, int position) {
            showDownloadDialog(episode, position);
        }
    }

    /** The server chooser of openStreams: plays the picked source. */
    static final class StreamSelectChoice implements android.content.DialogInterface.OnClickListener {
        final StreamOptions holder;
        final Episode episode;
        final List<StreamSource> sources;
        final int position;

        StreamSelectChoice(StreamOptions holder, Episode episode, List<StreamSource> sources, int position) {
            this.holder = holder;
            this.episode = episode;
            this.sources = sources;
            this.position = position;
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            holder.playSource(episode, position, sources.get(which));
        }
    }

    /** The resolver answer of a played source: its first quality plays. */
    static final class PlayQualityCallback implements LinkResolver.QualityCallback {
        final StreamOptions holder;
        final Episode episode;
        final StreamSource source;
        final int position;

        PlayQualityCallback(StreamOptions holder, Episode episode, StreamSource source, int position) {
            this.holder = holder;
            this.episode = episode;
            this.source = source;
            this.position = position;
        }

        @Override
        public void onQualities(ArrayList<app.util4.QualityOption> list, boolean showDialog) {
            if (list == null || list.isEmpty()) {
                onFailure();
                return;
            }
            holder.playEpisode(position, list.get(0).url, episode, source);
        }

        @Override
        public void onFailure() {
            Toast.makeText(holder.fragment.context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
        }
    }
}
