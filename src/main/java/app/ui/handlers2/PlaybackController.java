package app.ui.handlers2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.elsator.ui.player.activities.EmbedActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.List;

import app.catalog.ItemManager;
import app.databinding.EpisodeItemBinding5;
import app.databinding.EpisodeItemBinding6;
import app.network.Repository;
import app.prefs.AppSettings;
import app.util2.AppUtils;
import app.util2.DialogUtils;
import app.util2.HomeViewModel2;
import media.MediaTitle;
import model2.Episode;
import model2.StreamSource;
import resolver.LinkResolver;
import settings.AdManager;
import settings.AppSettings2;
import settings.DataHolder;

/**
 * The series screen's episodes of one season (SeriesSpinnerListener builds one per season pick).
 * A row shows the episode's still, title and overview; a tap plays it (server chooser, resolver,
 * embed page or the player, as the settings and the source ask), the button beside it downloads
 * it, and the cover button opens the episode menu. Premium sources stay locked for a user without
 * a subscription.
 */
public class PlaybackController extends RecyclerView.Adapter<PlaybackController.PlayerHolder> {
    public final String serieId;
    public final String seasonName;
    public final String seasonId;
    public final String seasonNumber;
    public final SharedPreferences preferences;
    public final AppSettings appSettings;
    public final AppSettings2 settings;
    public final AppSettings2 settingsManager;
    public final ItemManager itemManager;
    public final Repository api;
    public final String serieName;
    public final String popularity;
    public final AdManager adManager;
    /** The stores under the names the row menus read them with (DetailsMenuItemListener). */
    public final SharedPreferences sharedPreferences;
    public final AppSettings authManager;
    public final AdManager tokenManager;
    public final SerieDetailsActivity activity;
    public final Context context;
    public final String posterPath;
    public final MediaTitle media;
    /** The serie (the title the season belongs to), under the name the episode dialogs read. */
    public final MediaTitle serie;
    public final String sourceKey;
    public final String selectedServer;
    public final HomeViewModel2 viewModel;
    public final DataHolder dataHolder;

    /** The season's episodes; MultiActionClickListener3 reverses them in place. */
    public List<Episode> episodes = new ArrayList<>();
    public boolean sortReversed;
    public LinkResolver linkResolver;
    /** The resolver of a cast pick (QualityPickListener sets a new one before each resolve). */
    public LinkResolver resolver;
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    /** The adapter of the open episode-comments dialog (DetailsMenuItemListener; CommentListener kind 1 refills it). */
    public app.comment2.CommentAdapter commentAdapter;
    /** The web ad before an episode (WebAdTimer): its page was loaded in this count-down; adTimer is the running count-down. */
    public boolean adWebViewLoaded;
    public android.os.CountDownTimer adTimer;

    public PlaybackController(String serieId, String seasonName, String seasonId, String seasonNumber,
                              SharedPreferences preferences, AppSettings appSettings, AppSettings2 settings,
                              ItemManager itemManager, String serieName, String popularity, AdManager adManager,
                              SerieDetailsActivity activity, String posterPath, MediaTitle media, String sourceKey,
                              String selectedServer, HomeViewModel2 viewModel, DataHolder dataHolder) {
        this.serieId = serieId;
        this.seasonName = seasonName;
        this.seasonId = seasonId;
        this.seasonNumber = seasonNumber;
        this.preferences = preferences;
        this.appSettings = appSettings;
        this.settings = settings;
        this.settingsManager = settings;
        this.sharedPreferences = preferences;
        this.authManager = appSettings;
        this.tokenManager = adManager;
        this.itemManager = itemManager;
        this.api = itemManager.repository;
        this.serieName = serieName;
        this.popularity = popularity;
        this.adManager = adManager;
        this.activity = activity;
        this.context = activity;
        this.posterPath = posterPath;
        this.media = media;
        this.serie = media;
        this.sourceKey = sourceKey;
        this.selectedServer = selectedServer;
        this.viewModel = viewModel;
        this.dataHolder = dataHolder;
        this.accountType = media != null ? media.getPremium() : 0;
    }

    /** The serie's premium flag (1 = premium title), which DownloadClickListener3's unlock modes test. */
    public final int accountType;

    /** Shows the current episodes (after a season pick or a sort). */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public PlayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_serie_episode, parent, false);
        EpisodeItemBinding5 binding = new EpisodeItemBinding6(null, root,
                (FrameLayout) root.findViewById(R.id.cardView),
                (ImageButton) root.findViewById(R.id.episode_cover_button),
                (ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.epcover),
                (ImageView) root.findViewById(R.id.episodewatched),
                (TextView) root.findViewById(R.id.epoverview),
                (TextView) root.findViewById(R.id.eptitle),
                (ImageButton) root.findViewById(R.id.miniPlay),
                (ProgressBar) root.findViewById(R.id.resume_progress_bar),
                (TextView) root.findViewById(R.id.timeRemaning));
        return new PlayerHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlayerHolder holder, int position) {
        Episode episode = episodes.get(position);
        EpisodeItemBinding5 binding = holder.binding;
        // The binding's subtitleText is the row's title view and titleText its overview view
        // (EpisodeItemBinding6 hands them over in that order).
        binding.subtitleText.setText("S" + (seasonNumber != null && seasonNumber.length() == 1 ? "0" : "") + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName());
        binding.titleText.setText(episode.getOverview());
        Glide.with(context).load(episode.getStillPath()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.coverImage);
        // No resume point is shown until one is loaded for the row.
        binding.playIcon.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.remainingText.setVisibility(View.GONE);
        // The row's resume point on this device (ProgressObserver kind 2), unless resume is off, read as the
        // episode menu reads it (DetailsMenuItemListener): by the episode alone for the main account (and signed
        // out, when the player keeps it under no owner), else under the profile (the account in account mode 1).
        if (holder.progressData != null) {
            holder.progressData.removeObserver(holder.progressObserver);
            holder.progressData = null;
        }
        if (settings.getSettings().getResumeDisabled() != 1) {
            Integer owner = settings.getSettings().getAccountMode() == 1 ? authManager.getUserInfo().getId() : authManager.getProfile().getId();
            holder.progressObserver = new app.ui.callbacks.ProgressObserver(2, holder, episode);
            holder.progressData = (owner == null || sharedPreferences.getBoolean("main_account", false) ? itemManager.store.findById(episode.getId())
                    : itemManager.store.findByTmdbAndProfile(episode.getId(), owner));
            holder.progressData.observe(activity, holder.progressObserver);
        }
        loadRewardedAd();
        binding.cardLayout.setOnClickListener(v -> holder.play(episode, holder.getBindingAdapterPosition()));
        binding.downloadButton.setOnClickListener(new DownloadClickListener3(holder, episode, position));
        binding.coverButton.setOnClickListener(new EpisodeItemClickListener(holder, episode, position, 0));
    }

    /** Plays a resolved link of the episode in the app's player, which goes on to the season's next episode. */
    public void playEpisode(Episode episode, String url, StreamSource source) {
        // The played episode goes into the watch history (Home's continue-watching row).
        app.util2.EventReporter.reportEpisode(episode, media, appSettings, itemManager, "", seasonNumber, seasonId, seasonName,
                String.valueOf(episodes.indexOf(episode)), dataHolder, settings, "1");
        AppUtils.playSeasonEpisode(context, url, episode, seasonId);
    }

    public void openInPlayer(Episode episode, String url, StreamSource source) {
        AppUtils.playEpisode(context, url, episode);
    }

    public void openInExternalPlayer(Episode episode, String url, StreamSource source) {
        AppUtils.openEpisodeInExternalPlayer(context, url, episode);
    }

    /** Loads the interstitial shown before an episode plays, when the ad network is AdMob. */
    public void loadInterstitialAd() {
        if (interstitialAd != null || !context.getString(R.string.admob).equals(settings.getSettings().getDefaultNetwork())) {
            return;
        }
        InterstitialAd.load(context, settings.getSettings().getAdUnitIdInterstitial(), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Loads the rewarded ad that unlocks a row's download (RewardedAdClickListener2 shows it), when the
     * rewarded network is AdMob: the rows share one, as the other episode rows do.
     */
    public void loadRewardedAd() {
        if (rewardedAd != null || !context.getString(R.string.admob).equals(settings.getSettings().getRewardedAdNetwork())) {
            return;
        }
        RewardedAd.load(context, settings.getSettings().getAdUnitIdRewarded(), new AdRequest.Builder().build(),
                new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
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

    /** Downloads the episode's first source. */
    public static void startDownload(PlaybackController controller, Episode episode) {
        List<StreamSource> sources = episode.getVideos();
        if (sources == null || sources.isEmpty()) {
            DialogUtils.showNoStreamDialog(controller.context);
            return;
        }
        AppUtils.startDownload(controller.context, sources.get(0).getLink(), episode);
    }

    public final class PlayerHolder extends RecyclerView.ViewHolder {
        public final EpisodeItemBinding5 binding;
        public final PlaybackController owner = PlaybackController.this;
        public final PlaybackController controller = PlaybackController.this;
        public final PlaybackController outer = PlaybackController.this;
        /** The adapter under the name the quality dialog rows read it (QualityDialogClickListener kind 0). */
        public final PlaybackController fragment = PlaybackController.this;
        /** The adapter under the name the episode's external-player dialog reads it (com.elsator.ui.streaming.DialogOptionClickListener's default kind). */
        public final PlaybackController playbackController = PlaybackController.this;
        /** The resume-point data the row observes and its observer, dropped when the row is bound again. */
        private androidx.lifecycle.LiveData progressData;
        private androidx.lifecycle.Observer progressObserver;

        public PlayerHolder(EpisodeItemBinding5 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A tap on the row: a stream turned off, no sources, a locked premium source or series, the server chooser, an embed
         * page, a link that needs resolving, or the player.
         */
        public void play(Episode episode, int position) {
            List<StreamSource> sources = episode.getVideos();
            if (episode.getStreamable() != 1) {
                // The episode's stream is turned off (enable_stream 0): said as the app's other episode rows say it.
                Toast.makeText(context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
                return;
            }
            if (sources == null || sources.isEmpty()) {
                DialogUtils.showNoStreamDialog(context);
                return;
            }
            StreamSource source = sources.get(0);
            // A premium source, or any episode of a premium-only series (accountType), is for subscribers only.
            if ((source.getLinkPremium() == 1 || accountType == 1) && appSettings.premium() != 1) {
                DialogUtils.showPremiumDialog(context, settings.getSettings().getPremiumMessage());
                return;
            }
            // The panel's web-view ads: unless a subscriber plays a premium episode, the first commit's WebAdTimer shows the
            // ad page for ten seconds, then the episode's streams open (playSelectedSource), as the movie's play has it.
            if (settings.getSettings().getEnableWebview() == 1 && !((source.getLinkPremium() == 1 || accountType == 1) && appSettings.premium() == 1)) {
                android.app.Dialog dialog = new android.app.Dialog(context);
                dialogs.DialogFactory.setUpDialog(dialog, 1, R.layout.episode_webview, false);
                adTimer = new WebAdTimer(position, dialog, this, episode).start();
                dialog.show();
                return;
            }
            // The panel's ads-to-unlock switch: a free account's episode plays after a rewarded ad, whose reward (the first
            // commit's RewardEarnedListener) opens its streams, as the movie's play and Home's latest episodes have it.
            if (settings.getSettings().getWachAdsToUnlock() == 1 && appSettings.premium() == 0) {
                promptPlayUnlock(episode, position);
                return;
            }
            openStreams(episode, position);
        }

        /** The episode's streams, once nothing holds its play back: the server chooser, an embed page, a link that needs resolving, or the player. */
        public void openStreams(Episode episode, int position) {
            List<StreamSource> sources = episode.getVideos();
            StreamSource source = sources.get(0);
            if (settings.getSettings().getServerDialogSelection() == 1) {
                CharSequence[] names = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    names[i] = sources.get(i).getServer();
                }
                new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.source_quality)
                        .setItems(names, new StreamChoiceListener(PlaybackController.this, sources, episode))
                        .show();
            } else if (source.getEmbed() == 1) {
                context.startActivity(new Intent(context, EmbedActivity.class).putExtra("link", source.getLink()));
            } else if (source.getNeedsResolve() == 1) {
                linkResolver = new LinkResolver(context);
                linkResolver.callback = new LinkLoadCallback(PlaybackController.this, episode, sources, 0);
                linkResolver.resolve(source.getLink());
            } else {
                startPlayer(position, source.getLink(), episode, source);
            }
        }

        /** The stream dialog's play button (StreamAvailabilityClickListener): as a tap on the row. */
        public void playStream(Episode episode, int position) {
            play(episode, position);
        }

        /** The quality dialog's built-in player button (StreamClickListener): as startPlayer. */
        public void startPlayback(int position, String url, Episode episode, StreamSource source) {
            startPlayer(position, url, episode, source);
        }

        public void startPlayer(int position, String url, Episode episode, StreamSource source) {
            playEpisode(episode, url, source);
        }

        public void openInPlayer(int position, String url, Episode episode, StreamSource source) {
            playEpisode(episode, url, source);
        }

        /**
         * The ad unlock of a play (ads-to-unlock, no subscription): the subscribe dialog; its watch-ads button shows the
         * rewarded ad when the rewarded network is AdMob, whose reward opens the episode's streams (RewardEarnedListener,
         * onRewardEarned); go pro opens Settings (ClickActionDispatcher2 kind 0).
         */
        public void promptPlayUnlock(Episode episode, int position) {
            android.app.Dialog dialog = new android.app.Dialog(context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_subscribe);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
                if (context.getString(R.string.admob).equals(settings.getSettings().getRewardedAdNetwork())) {
                    if (rewardedAd == null) {
                        Toast.makeText(context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        rewardedAd.setFullScreenContentCallback(new HolderRewardedAdCallback(this));
                        rewardedAd.show(activity, new RewardEarnedListener(this, true, episode, position));
                    }
                }
                dialog.dismiss();
            });
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickActionDispatcher2(0, this, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        /**
         * The ad unlock of a download (DownloadClickListener3, mode "WithAdsUnlock", no subscription):
         * the subscribe dialog; its watch-ads button shows the rewarded ad (RewardedAdClickListener2),
         * whose reward downloads the episode; go pro opens Settings (ClickActionDispatcher2 kind 0).
         */
        public void promptAdsUnlock(Episode episode, int position, boolean showAd) {
            android.app.Dialog dialog = new android.app.Dialog(context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_subscribe);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener2(this, episode, position, showAd, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickActionDispatcher2(0, this, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        /** The row listeners' other names for the play/cast/download steps above. */
        public void playDirect(int position, String url, Episode episode, StreamSource source) {
            startPlayer(position, url, episode, source);
        }

        /** The web-view ad before the row's episode has run (WebAdTimer): its streams open. */
        public void playSelectedSource(Episode episode, int position) {
            openStreams(episode, position);
        }

        public void startCasting(Episode episode, CastSession castSession, String url) {
            startCast(episode, castSession, url);
        }

        public void castTo(Episode episode, CastSession castSession, String url) {
            startCast(episode, castSession, url);
        }

        public void startDownload(Episode episode, int position) {
            PlaybackController.startDownload(PlaybackController.this, episode);
        }

        /** The rewarded ad that unlocked the play of the row at the position was watched (RewardEarnedListener): its streams open. */
        public void onRewardEarned(Episode episode, int position) {
            openStreams(episode, position);
        }

        /** Sends the link to the connected Cast device. */
        public void startCast(Episode episode, CastSession castSession, String url) {
            if (castSession == null || !castSession.isConnected()) {
                Toast.makeText(context, R.string.unable_cast, Toast.LENGTH_SHORT).show();
                return;
            }
            AppUtils.castEpisode(context, url, episode);
        }
    }

    /**
     * MediaActionClickListener's default kind: the request names only a poster, so the season's first
     * episode plays with its first link, as its row's built-in player would; with no episode or link
     * there is nothing to play.
     */
    public void playStream(requests.StreamRequest request) {
        if (episodes.isEmpty() || episodes.get(0).getVideos() == null || episodes.get(0).getVideos().isEmpty()) return;
        Episode episode = episodes.get(0);
        StreamSource source = episode.getVideos().get(0);
        playEpisode(episode, source.getLink(), source);
    }
}
