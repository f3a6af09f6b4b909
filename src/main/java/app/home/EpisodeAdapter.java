/*
 * Shows a list of latest episodes as rating cards and starts playback or casting when one is
 * picked. The adapter holds the state each row needs: the host activity, settings, account,
 * repository, the rewarded ad slot and the series name. These are public fields that must be set
 * before rows are created, because onCreateViewHolder already reads preferences. Each
 * EpisodeViewHolder binds one MediaItem and is handed to the click listeners. Its methods cover
 * the paths playback can take: showPlayerChoices for the player dialog, startCasting for the cast
 * queue menu, resolveStreamLinks for hosted links, and openEasyPlexPlayer, which launches the
 * player and then saves a SerieItem record in the background.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.elsator.R;
import com.elsator.ui.base.DialogDismissClickListener;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.listeners.DialogActionListener;
import app.listeners.EpisodeActionListener;
import androidx.databinding.DataBindingUtil;
import app.playback.CallbackAdapter;
import casting.CastClickListener;
import castqueue.CastQueueManager;
import app.catalog.ItemManager;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.MultiActionClickListener;
import app.databinding.RatingItemBinding;
import dialogs.DialogFactory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import helpers.FileUtils;
import timber.log.Timber;
import media.SerieItem;
import api.model.MediaLinkFactory;
import model2.MediaItem;
import androidx.appcompat.widget.PopupMenu;
import resolver.LinkResolver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import app.util2.AppConstants;
import app.util2.AppUtils;
import app.util2.HomeViewModel2;
import windows.WindowUtils;

/**
 * Adapter for the latest episodes list.
 */

public final class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {
    public CountDownTimer countDownTimer;
    /**
     * Host activity: it loads the images, owns the dialogs and popup menus, and starts the player,
     * so it must be set before the first bind.
     */
    public FragmentActivity activity;
    /**
     * Its apiService sends the watched mark in markWatched.
     */
    public ItemManager repository;
    /**
     * Bound into every row's layout. Its cardStyle flag is shared by all rows and is rewritten
     * each time a row is created.
     */
    public final HomeViewModel2 viewListener;
    /**
     * Rows in display order. A null list counts as empty, so nothing is shown until a list is
     * assigned.
     */
    public List<MediaItem> episodes;
    /**
     * Rewarded ad slot. loadRewardedAd sends a request only while this is null.
     */
    public RewardedAd rewardedAd;
    public boolean isLoading = false;
    /**
     * Holds the background save started by openEasyPlexPlayer. Disposing or clearing it cancels
     * any save that is still pending.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last episode sent to the player. It is rebuilt on every openEasyPlexPlayer call before the
     * background save is scheduled.
     */
    public SerieItem playbackRecord;
    /**
     * Source of the card style, player chooser, ad unit id, resolver key and config, and the
     * access token. It must be non-null before the first row is created.
     */
    public AppSettings2 preferences;
    /**
     * Supplies the user whose id, when present, is stamped on the playback record.
     */
    public AppSettings accountManager;
    public AdManager authStore;

    /**
     * Series title passed both to the player and to the playback record. Being a single field, it
     * is the same for every row.
     */
    public String seriesName;

    /** The context of the adapter's rows (set by each row holder), read by the row listeners. */
    public android.content.Context context;

    /**
     * Only the view model is taken here. The remaining fields are public and must be assigned by
     * the caller.
     */
    public EpisodeAdapter(HomeViewModel2 viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    public final int getItemCount() {
        // Null-safe, so the list can be attached before any episodes arrive.
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public final void onBindViewHolder(EpisodeViewHolder w_2, int position) {
        final EpisodeViewHolder holder = w_2;
        final EpisodeAdapter outerClass = holder.getOuter();
        // The position indexes the episodes list directly, so the list must stay in step with
        // getItemCount.
        final MediaItem episode = outerClass.episodes.get(position);

        // Called on every bind, but a request is only sent while no rewarded ad is held.
        holder.loadRewardedAd();
        RatingItemBinding viewBinding = holder.binding;

        // The season prefix pads a one-digit number with "S0", so season 3 episode 7 named "Pilot"
        // reads "S03E7 : Pilot", while season 12 reads "S12".
        String SeasonNo = (String.valueOf(episode.getSeasonNumber()).length() < 2 ? "S0" : "S") + episode.getSeasonNumber();
        String EpisodeNo = "E" + episode.getEpisodeNumber();
        String EspoidoName = episode.getEpisodeName();
        String SeasonSpace = " : ";
        String season = SeasonNo + EpisodeNo + SeasonSpace + EspoidoName;

        //Image Load
        Glide.with(outerClass.activity)
                .asBitmap()
                .load(episode.getImageUrl())
                .centerCrop().
                diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(BitmapTransitionOptions.withCrossFade())
                .placeholder(R.drawable.placehoder_episodes)
                .into(viewBinding.backdropImage);

        // The poster and the card container get separate listeners. Only the container's listener
        // also receives the bound position.
        viewBinding.posterImage.setOnClickListener(new ActionClickListener(2, holder, episode));

        // Example: series "Lost", season 3, episode 7 "Pilot" reads "Lost : S03E7 : Pilot".
        viewBinding.titleText.setText(episode.getName() + " : " + season);
        // The bar shows half the vote average, so 8.4 fills 4.2, while the text beside it keeps
        // the raw 8.4.
        viewBinding.ratingBar.setRating(episode.getVoteAverage() / 2.0f);
        viewBinding.ratingText.setText(String.valueOf(episode.getVoteAverage()));

        viewBinding.container.setOnClickListener(new EpisodeClickListener(holder, episode, position));
    }

    @Override
    public final EpisodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // rows itself.
        RatingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_lastest_episodes, viewGroup, false, null);
        binding.updateRatingViewModel(viewListener);
        // A card style of 1 in settings turns the shared flag on. Because the flag lives on the
        // view model, it is rewritten for every new row.
        viewListener.cardStyle.set(this.preferences.getSettings().getCardStyle() == 1);
        CardView cardViewlayout = binding.root.findViewById(R.id.cardViewlayout);
        // Boolean.TRUE.equals treats an unset flag as false.
        AppUtils.applyCardStyle(viewGroup.getContext().getApplicationContext(), cardViewlayout, Boolean.TRUE.equals(viewListener.cardStyle.get()));
        return new EpisodeViewHolder(binding);
    }

    /**
     * Row holder tied to one adapter instance. As an inner class it reads the adapter's activity,
     * settings and fields directly, and its static helpers take a holder to reach that adapter.
     */
    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        /** The adapter under the name the row listeners read (holders). */
        public final EpisodeAdapter outer = EpisodeAdapter.this;
        /**
         * Like outer, these three names refer to the same enclosing adapter, so state changed
         * through any one of them is seen through all of them.
         */
        public final EpisodeAdapter adapter = EpisodeAdapter.this;
        public final EpisodeAdapter episodeAdapter = EpisodeAdapter.this;
        public final EpisodeAdapter owner = EpisodeAdapter.this;
        /** The adapter under the name the cast-options rows read (EpisodeOptionClickListener). */
        public final EpisodeAdapter handler = EpisodeAdapter.this;

        /** Plays a chosen link of the episode in the app's player (the quality callbacks' names). */
        public final void playStream(int position, String url, MediaItem episode) {
            openEasyPlexPlayer(position, url, episode);
        }

        /**
         * Like playStream and loadStream, this skips the player chooser and the cast checks and
         * goes straight to openEasyPlexPlayer.
         */
        public final void playEpisode(int position, String url, MediaItem episode) {
            openEasyPlexPlayer(position, url, episode);
        }

        public final void loadStream(int position, String url, MediaItem episode) {
            openEasyPlexPlayer(position, url, episode);
        }
        public final RatingItemBinding binding;

        public EpisodeViewHolder(RatingItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // Each new holder overwrites the adapter-wide context with its own row's context, so
            // the field holds the context of the most recently created row.
            EpisodeAdapter.this.context = binding.root.getContext();
        }

        @SuppressLint("StaticFieldLeak")
        public final void markWatched(final MediaItem episodeToMark1, final int position) {
            // The episode id is sent as a string together with the stored access token. The
            // request runs on the io scheduler, and MarkWatchedObserver receives the result on the
            // main thread along with the episode and position.
            repository.apiService.markEpisodeWatched(String.valueOf(episodeToMark1.getEpisodeId()), preferences.getSettings().accessToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MarkWatchedObserver(this, episodeToMark1, position));
        }

        /**
         * Decides how a link is played. Nothing happens if the activity is gone. The in-app player
         * opens directly unless the external player chooser setting is 1; when it is 1, a bottom
         * dialog offers four player rows.
         */
        public static void showPlayerChoices(final EpisodeViewHolder holder, MediaItem episode, final int position, final String urlm) {
            final EpisodeAdapter outer = holder.getOuter();
            Activity activity = outer.activity;
            // The finishing or destroyed test still returns early after the liveness check, so a
            // closing activity gets neither a dialog nor a player.
            if (FileUtils.isActivityAlive(activity)) {
                if ((activity.isFinishing() || activity.isDestroyed())) {
                    return;
                }
                // Any chooser value other than 1, such as 0, skips the dialog entirely.
                if (outer.preferences.getSettings().getExternalPlayerChooser() != 1) {
                    holder.openEasyPlexPlayer(position, urlm, episode);
                } else {
                    final Dialog dialog = new Dialog(outer.activity);

                    // params starts as a copy of the dialog window's current attributes and is
                    // then set to bottom gravity at full width and height.
                    WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                            DialogFactory.prepareDialog(dialog, 1, R.layout.dialog_bottom_stream, true).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    WindowUtils.copyAttributes(dialog, params);

                    params.gravity = Gravity.BOTTOM;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    // These are the rows with the ids vlc, mxPlayer, easyplexPlayer and webCast.
                    // Each row's listener is given the holder, the link, the episode and the
                    // dialog.
                    LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    LinearLayout vlc2 = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout vlc3 = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout vlc4 = dialog.findViewById(R.id.webCast);

                    vlc.setOnClickListener(new DialogActionListener(holder, urlm, episode, dialog, 3));
                    vlc2.setOnClickListener(new MultiActionClickListener(holder, urlm, episode, dialog));
                    vlc4.setOnClickListener(new CastClickListener(holder, urlm, episode, dialog));
                    final MediaItem finalEpisode = episode;
                    vlc3.setOnClickListener(new EpisodeActionListener(holder, finalEpisode, urlm, position, dialog));

                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 7));
                    dialog.show();
                    // The attributes are set after show(), so the bottom, full-size layout is
                    // applied to the window that is on screen.
                    dialog.getWindow().setAttributes(params);

                }
            }
        }

        /**
         * Builds Cast media info for the episode and shows a popup menu that lets the user choose
         * how to queue it, instead of loading it on the receiver right away.
         */
        public static void startCasting(EpisodeViewHolder holder, MediaItem episode, CastSession castSession, String url) {
            EpisodeAdapter outer = holder.getOuter();
            String subTitle = episode.getEpisodeName();
            String artwork = episode.getImageUrl();
            // The title uses the same S/E format as the row, e.g. season 3, episode 7 "Pilot"
            // gives "S03E7 : Pilot".
            String title = (String.valueOf(episode.getSeasonNumber()).length() < 2 ? "S0" : "S") + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();

            MediaMetadata movieMetadata = new MediaMetadata(1);
            movieMetadata.putString("com.google.android.gms.cast.metadata.TITLE", title);
            movieMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", subTitle);
            movieMetadata.addImage(new WebImage(Uri.parse(artwork), 0, 0));
            // An empty track list is attached, so no extra media tracks are described to the
            // receiver.
            ArrayList tracks = new ArrayList<>();

            // The stream url becomes the MediaInfo content id.
            MediaInfo.Builder builder = new MediaInfo.Builder(url);
            builder.setMetadata(movieMetadata);
            builder.setMediaTracks(tracks);
            MediaInfo mediaInfo = builder.build();

            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            // Without a remote media client there is nothing to queue on, so it logs and returns
            // without showing a menu.
            if (remoteMediaClient == null) {
                Timber.tag("TAG").d("showQueuePopup(): null RemoteMediaClient");
                return;
            }

            CastQueueManager queueManager = CastQueueManager.getInstance(outer.activity);
            PopupMenu popupMenu = new PopupMenu(outer.activity, holder.binding.container);
            // An attached, non-empty queue gets the full menu. A detached or empty queue gets the
            // detached menu.
            popupMenu.getMenuInflater().inflate(!queueManager.detached && queueManager.items.size() != 0
                            ? R.menu.popup_add_to_queue : R.menu.detached_popup_add_to_queue,
                    popupMenu.getMenu());
            // CastQueueMenuListener receives the built media info and the client, so the chosen
            // menu item decides how the episode is queued.
            popupMenu.setOnMenuItemClickListener(new CastQueueMenuListener(holder, mediaInfo, remoteMediaClient));
            popupMenu.show();
        }

        /** startCasting under the name the cast-options row calls (CastOptionsHost): the episode goes to the cast queue menu. */
        public static void showCastQueuePopup(EpisodeViewHolder holder, MediaItem episode, CastSession castSession, String url) {
            startCasting(holder, episode, castSession, url);
        }

        /** resolveStreamLinks under the name the episode's source callbacks call (StreamSourceCallback, SourceQualityClick). */
        public static void resolveStreams(EpisodeViewHolder holder, MediaItem episode, String url) {
            resolveStreamLinks(holder, episode, url);
        }

        /**
         * Runs the link resolver on a hosted url. StreamResolveCallback receives the results for
         * this holder and episode.
         */
        public static void resolveStreamLinks(EpisodeViewHolder holder, MediaItem episode, String url) {
            EpisodeAdapter outer = holder.getOuter();
            LinkResolver linkResolver = new LinkResolver(outer.activity);
            // LinkResolver.key and config are static, so they apply to every resolver instance.
            // The key is only overwritten by a non-empty setting, which leaves any earlier key in
            // place otherwise; config is always replaced.
            if (outer.preferences.getSettings().getResolverKey() != null
                    && !outer.preferences.getSettings().getResolverKey().isEmpty()) {
                LinkResolver.key = outer.preferences.getSettings().getResolverKey();
            }
            LinkResolver.config = outer.preferences.getSettings().getResolverConfig();
            // The callback is set before find() so the results have a receiver.
            linkResolver.callback = new StreamResolveCallback(holder, episode);
            linkResolver.find(url);
        }

        public final void loadRewardedAd() {
            if (rewardedAd == null) {
                AdRequest adRequest = new AdRequest.Builder().build();

                // Uses the activity and the rewarded ad unit id from settings.
                // RewardedLoadCallback receives the load result for this holder.
                RewardedAd.load(activity, preferences.getSettings().getAdUnitIdRewarded(), adRequest, new RewardedLoadCallback(this));
            }
        }

        /**
         * Gives the static helpers, which take a holder, a way back to its adapter.
         */
        private EpisodeAdapter getOuter() {
            return EpisodeAdapter.this;
        }

        /**
         * Starts the in-app player for one episode and then records it as the last played item.
         * The episode's ids, artwork, stream flags and DRM values, the S/E title, the link and the
         * series name are packed into one MediaLinkFactory object under the easyplex_media_key
         * extra.
         */
        public final void openEasyPlexPlayer(int position, String urlm, MediaItem episode) {
            String id = episode.getTmdbId();
            String episodeName1 = episode.getEpisodeName();
            String imgBack2 = episode.getImageUrl();
            // seasonNumber1 holds the season id, not the season number; the season number is
            // passed separately.
            String seasonNumber1 = String.valueOf(episode.getSeasonId());
            String server = episode.getServer();

            String SeasonNo = (String.valueOf(episode.getSeasonNumber()).length() < 2 ? "S0" : "S") + episode.getSeasonNumber();
            String EpisodeNo = "E" + episode.getEpisodeNumber();
            String EspoidoName = episode.getEpisodeName();
            String SeasonSpace = " : ";
            String season = SeasonNo + EpisodeNo + SeasonSpace + EspoidoName;


            float realsePrem = episode.getVoteAverage();
            // The player is launched first, and the record and its save follow in the same call.
            Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key",
                    MediaLinkFactory.create(String.valueOf(episode.getSerieId()),
                            null
                            , server, "1",
                            season
                            , urlm
                            , imgBack2,
                            null,
                            episode.getEpisodeId(),
                            String.valueOf(episode.getSeasonNumber()),
                            String.valueOf(episode.getEpisodeId()),
                            String.valueOf(seasonNumber1),
                            episodeName1,
                            episode.getEpisodeTmdb(),
                            0,
                            String.valueOf(episode.getEpisodeId()),
                            episode.getPreviewPath(), episode.getPremium(),
                            id, episode.getPosterPath(),
                            episode.getHls(),
                            episode.getEmbed(),
                            seriesName,
                            episode.getName(),
                            realsePrem,
                            episode.getDrmUuid(),
                            episode.getDrmLicense(),
                            episode.getDrmEnabled()));
            activity.startActivity(intent);
            // The record starts with the series id as its first two arguments and the S/E title.
            // The setters below fill in or overwrite the rest.
            playbackRecord = new SerieItem(String.valueOf(episode.getSerieId()),
                    String.valueOf(episode.getSerieId()),
                    episode.getPosterPath(),
                    season,
                    "",
                    "");
            // The user id is only stamped when getUser() reports a non-null id.
            if (accountManager.getUser().getId() != null) {
                playbackRecord.setUserId(String.valueOf(accountManager.getUser().getId()));
            }
            playbackRecord.setName(episode.getName());
            playbackRecord.setPosterPath(episode.getPosterPath());
            playbackRecord.setTitle(season);
            playbackRecord.setBackdrop(episode.getImageUrl());
            playbackRecord.setEpisodeNumber(String.valueOf(episode.getEpisodeNumber()));
            playbackRecord.setSeasonId(String.valueOf(episode.getSeasonId()));
            playbackRecord.setSeasonIndex(Integer.valueOf(episode.getSeasonId()));
            playbackRecord.setPosition(position);
            playbackRecord.setMediaType("1");
            playbackRecord.setMediaId(String.valueOf(episode.getSerieId()));
            playbackRecord.setEpisodeId(String.valueOf(episode.getEpisodeId()));
            playbackRecord.setEpisodeName(episode.getEpisodeName());
            playbackRecord.setCurrentEpisodeId(String.valueOf(episode.getEpisodeId()));
            playbackRecord.setSerieId(String.valueOf(episode.getSerieId()));
            playbackRecord.setSeasonNumber(String.valueOf(episode.getSeasonNumber()));
            playbackRecord.setSeasonId(String.valueOf(episode.getSeasonId()));
            playbackRecord.setEpisodeTmdb(episode.getEpisodeTmdb());
            playbackRecord.setTmdbId(id);
            playbackRecord.setPreviewPath(episode.getPreviewPath());
            playbackRecord.setVoteAverage(episode.getVoteAverage());
            playbackRecord.setSeriesName(seriesName);
            // The save is subscribed last, after every field is set, and runs as a Completable on
            // the io scheduler. It is added to disposables so that clearing them cancels the save.
            disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(new CallbackAdapter(this, 4))
                    .subscribeOn(Schedulers.io()).subscribe());

        }
    }
}
