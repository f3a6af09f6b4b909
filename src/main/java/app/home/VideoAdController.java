/*
 * Shows latest-episode rows, each with a still image, a season/episode title and a rating, and
 * holds the routes a row uses to play its episode. Each bind asks for a rewarded ad, which is
 * requested only while none is held and is shared by all rows. playEpisode builds the media link,
 * starts EasyPlexMainPlayer, fills currentMovie with the same episode and runs a MediaInjector
 * task on the io scheduler. showQueuePopup3 instead builds Cast MediaInfo and shows the cast queue
 * popup. activity, preferences, appSettings, repository and castManager are read without null
 * checks, so they must be set before rows are created or bound.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import actions.ItemActionListener;
import app.databinding.RatingItemBinding;
import callbacks.MediaInjector;
import cast.CastSessionProvider;
import app.util2.AppUtils;
import app.util2.HomeViewModel2;
import model2.MediaItem;
import app.ui.handlers2.ClickActionDispatcher2;
import api.model.MediaLinkFactory;
import media.SerieItem;
import castqueue.CastQueueManager;
import app.catalog.ItemManager;
import app.catalog.SearchRepository;
import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;

public final class VideoAdController extends RecyclerView.Adapter {
    /**
     * Shared by every row binding, so its layoutStyle value is the same for all rows.
     */
    public final HomeViewModel2 viewModel;
    public FragmentActivity activity;
    public AdManager appSettings;
    public AppSettings2 preferences;
    /**
     * A null list counts as zero rows.
     */
    public List<MediaItem> episodes;
    public boolean adLoadAttempted = false;

    public String showTitle;
    public ItemManager repository;
    public SearchRepository mediaRepository;
    public CountDownTimer countDownTimer;
    /** The settings and session stores (= preferences, appSettings) under the names the rows' play listener reads; set on bind. */
    public AppSettings2 settings;
    public AdManager session;

    public SerieItem currentMovie;
    public AppSettings castManager;
    /**
     * Collects the background tasks playEpisode starts, so they can be disposed together.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * One ad serves the whole list. null means none is loaded, which is the only state in which
     * loadRewardedAd sends a request.
     */
    public RewardedAd rewardedAd;


    public VideoAdController(@NonNull HomeViewModel2 homeViewModel) {
        viewModel = homeViewModel;
    }

    /** The screen's context (taken from the list the row is attached to). */
    public android.content.Context context;
    /** The list's context under the name the history dialog's play button reads (app.listeners.DeleteHistoryListener). */
    public android.content.Context store;
    /** Set when the web player before the episode has loaded; the countdown gives up otherwise. */
    public boolean webViewLoaded;
    /** The link of the episode last picked in the source dialog (SourceDialogClickListener). */
    public String selectedUrl;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // store is the same context, under the name DeleteHistoryListener reads.
        context = recyclerView.getContext();
        store = context;
    }

    @Override
    public final int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoAdListener holderItem = (VideoAdListener) holder;

        MediaItem item = episodes.get(position);
        // settings and session are refreshed from preferences and appSettings on every bind, so
        // they follow whatever those fields hold at that moment.
        settings = preferences;
        session = appSettings;

        // Asks for an ad on every bind, but the request is made only while rewardedAd is null.
        holderItem.loadRewardedAd();

        // The image loads into the row's backdrop with full disk caching and a cross-fade, and the
        // placeholder shows until it arrives.
        com.bumptech.glide.Glide.with(activity)
                .asBitmap()
                .load(item.getStillPath())
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade())
                .placeholder(R.drawable.placehoder_episodes)
                .into(holderItem.binding.backdropImage);


        holderItem.binding.container.setOnClickListener(new ClickActionDispatcher2(3, holderItem, item));

        // The season is padded to two digits and the episode not at all: season 2
        // episode 5 gives "S02E5 : name", and season 12 gives "S12E5 : name".
        String title = (String.valueOf(item.getSeasonNumber()).length() < 2 ? "S0" : "S") + item.getSeasonNumber() + "E" + item.getEpisodeNumber() + " : " + item.getEpisodeName();

        holderItem.binding.titleText.setText(item.getSerieName() + " : " + title);
        // The bar gets half the vote average and the text gets the raw value: 7.4 gives 3.7 on the
        // bar and "7.4" as text.
        holderItem.binding.ratingBar.setRating(item.getVoteAverage() / 2.0F);
        holderItem.binding.ratingText.setText(String.valueOf(item.getVoteAverage()));

        holderItem.binding.posterImage.setOnClickListener(new ItemActionListener(holderItem, item, 2));

    }
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RatingItemBinding mBinding = (RatingItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_lastest_episodes, parent, false, null);
        mBinding.setViewModel(viewModel);
        // A layout style of 1 sets the flag true and any other value sets it false, on the shared
        // view model at every create.
        viewModel.layoutStyle.set(preferences.getSettings().getLayoutStyle() == 1);

        CardView cardView =  mBinding.getRoot().findViewById(R.id.cardViewlayout);
        // The card is styled for that flag using the application context.
        AppUtils.styleCardView(parent.getContext().getApplicationContext(),  cardView,Boolean.TRUE.equals(viewModel.layoutStyle.get()));

        return new VideoAdListener(mBinding);
    }


    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        VideoAdListener holderItem = (VideoAdListener) holder;
    }

    public final class VideoAdListener extends RecyclerView.ViewHolder {
        public final RatingItemBinding binding;


        public VideoAdListener(RatingItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        /** The row's adapter, as the holder's callbacks read it. */
        public final VideoAdController controller = VideoAdController.this;
        /**
         * These fields and getOuter all give the enclosing adapter, for callbacks that read it
         * under different names.
         */
        public final VideoAdController outer = VideoAdController.this;
        public final VideoAdController owner = VideoAdController.this;
        public final VideoAdController adapter = VideoAdController.this;
        public final VideoAdController videoAdController = VideoAdController.this;

        public VideoAdController getOuter() {
            return VideoAdController.this;
        }

        /** Plays the episode's own link (the play listener's last step once the checks pass). */
        public void playMedia(MediaItem mediaItem) {
            // Uses the item's own link, unlike the other routes, which take the link as an
            // argument.
            playEpisode(this, mediaItem, mediaItem.getLink());
        }

        /** The source chooser's built-in player button (StreamClickListener kind 1): plays the link as playEpisode does. */
        public static void showAd(VideoAdListener holder, MediaItem mediaItem, String watchLink) {
            playEpisode(holder, mediaItem, watchLink);
        }

        public static void playEpisode(VideoAdListener holder, MediaItem mediaItem, String watchLink) {
            VideoAdController adapter = holder.outer();
            // Stored on the adapter so the link and currentMovie below carry the same show title.
            adapter.showTitle = mediaItem.getShowTitle();


            int id = mediaItem.getEpisodeId();
            String name = mediaItem.getEpisodeName();
            String imgUrl = mediaItem.getStillPath();
            String landscapeImg = mediaItem.getBackdropPath();
            // Same title format as the row: season 3 episode 12 gives "S03E12 : name".
            String movieTitle = (String.valueOf(mediaItem.getSeasonNumber()).length() < 2 ? "S0" : "S") + mediaItem.getSeasonNumber() + "E" + mediaItem.getEpisodeNumber() + " : " + mediaItem.getEpisodeName();
            float userScore = mediaItem.getVoteAverage();

            Intent intent = new Intent(adapter.activity, EasyPlexMainPlayer.class);
            // The series id becomes the media id. The season id fills the season id, tv season id
            // and current season id slots, each as a string.
            intent.putExtra("easyplex_media_key",
                    MediaLinkFactory.create(String.valueOf(mediaItem.getSerieId()), null, landscapeImg, "anime", movieTitle,
                    watchLink, imgUrl, null, mediaItem.getSeasonId(), String.valueOf(mediaItem.getSeasonNumber()),
                    String.valueOf(mediaItem.getSeasonId()), String.valueOf(id), name, mediaItem.getHls(), 0,
                    String.valueOf(mediaItem.getSeasonId()), mediaItem.getPremium(), mediaItem.getHasRecap(),
                    mediaItem.getRecapAt(), mediaItem.getPosterPath(), mediaItem.getIntroStart(),
                    mediaItem.getIntroEnd(), adapter.showTitle, mediaItem.getSerieName(), userScore,
                    mediaItem.getDrmUuid(), mediaItem.getDrmLicenseUri(), mediaItem.getDrm()));
            adapter.activity.startActivity(intent);
            // currentMovie is rebuilt after the player is started and describes the episode just
            // launched, with a resume position of 0.
            adapter.currentMovie = new SerieItem(String.valueOf(mediaItem.getSerieId()), String.valueOf(mediaItem.getSerieId()), mediaItem.getStillPath(), movieTitle, "", "");
            // Without a user id the record is still kept, just without one.
            if (adapter.castManager.getUser().getId() != null) {
                adapter.currentMovie.setUserId(String.valueOf(adapter.castManager.getUser().getId()));
            }
            adapter.currentMovie.setVoteAverage(userScore);
            adapter.currentMovie.setSerieName(mediaItem.getSerieName());
            adapter.currentMovie.setPosterPath(mediaItem.getPosterPath());
            adapter.currentMovie.setTitle(movieTitle);
            adapter.currentMovie.setStillPath(mediaItem.getStillPath());
            adapter.currentMovie.setEpisodeNumber(String.valueOf(mediaItem.getEpisodeNumber()));
            adapter.currentMovie.setEpisodeId(String.valueOf(id));
            adapter.currentMovie.setCurrentEpisodeId(id);
            adapter.currentMovie.setType("anime");
            adapter.currentMovie.setSerieId(String.valueOf(mediaItem.getSerieId()));
            adapter.currentMovie.setResumePosition(0);
            adapter.currentMovie.setTvSeasonId(String.valueOf(mediaItem.getSeasonId()));
            adapter.currentMovie.setEpisodeName(mediaItem.getEpisodeName());
            adapter.currentMovie.setSeasonId(String.valueOf(mediaItem.getSeasonId()));
            adapter.currentMovie.setSerieTmdbId(String.valueOf(mediaItem.getSerieId()));
            adapter.currentMovie.setSeasonNumber(String.valueOf(mediaItem.getSeasonNumber()));
            adapter.currentMovie.setEpisodeId(String.valueOf(id));
            adapter.currentMovie.setHls(mediaItem.getHls());
            adapter.currentMovie.setRecapAt(mediaItem.getRecapAt());
            adapter.currentMovie.setPremium(mediaItem.getPremium());
            adapter.currentMovie.setShowTitle(adapter.showTitle);

            // Runs the follow-up action on the io scheduler and keeps it in the adapter's disposables
            io.reactivex.rxjava3.disposables.CompositeDisposable d = adapter.disposables;
            MediaInjector d2 = new MediaInjector(holder, 8);
            // fromAction runs the MediaInjector once off the main thread, and the disposable is
            // added to the adapter's composite.
            d.add(io.reactivex.rxjava3.core.Completable.fromAction(d2).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe());
        }



        public static void showQueuePopup3(VideoAdListener holder, MediaItem mediaItem, String watchLink) {
            VideoAdController adapter = holder.outer();
            // The session is used without a null check, so this route needs one; startCasting is
            // its entry point for a connected session.
            CastSession castSession = CastSessionProvider.getSession(adapter.activity);

            String title = (String.valueOf(mediaItem.getSeasonNumber()).length() < 2 ? "S0" : "S") + mediaItem.getSeasonNumber() + "E" + mediaItem.getEpisodeNumber() + " : " + mediaItem.getEpisodeName();
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, title);
            metadata.putString(MediaMetadata.KEY_SUBTITLE, mediaItem.getSerieName());
            // A width and height of 0 mark the image size as unknown.
            metadata.addImage(new WebImage(Uri.parse(mediaItem.getPosterPath()), 0, 0));
            List<MediaTrack> tracks = new ArrayList<>();
            MediaInfo.Builder builder = new MediaInfo.Builder(watchLink);
            builder.setStreamType(MediaInfo.STREAM_TYPE_BUFFERED);
            builder.setMetadata(metadata);
            // An empty track list sends the media without any media tracks.
            builder.setMediaTracks(tracks);
            MediaInfo mediaInfo = builder.build();
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            // Without a remote client nothing is queued; the call only logs and returns.
            if (remoteMediaClient == null) {
                timber.log.Timber.tag("TAG").w("showQueuePopup(): null RemoteMediaClient");
                return;
            }

            CastQueueManager queueManager = CastQueueManager.getInstance(adapter.activity);
            androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(adapter.activity, holder.binding.backdropImage);

            MenuInflater inflater = popup.getMenuInflater();
            // A detached queue manager or an empty queue gets a different menu from a queue that
            // already holds items.
            if (queueManager.detached || queueManager.items.size() == 0) {
                inflater.inflate(R.menu.detached_popup_add_to_queue, popup.getMenu());
            } else {
                inflater.inflate(R.menu.popup_add_to_queue, popup.getMenu());

            }
            // The listener gets the built MediaInfo and the client, so a menu choice can act on
            // this episode.
            popup.setOnMenuItemClickListener(new app.player.intents.CastQueueMenuListener(adapter.activity, mediaInfo, remoteMediaClient));
            popup.show();
        }

        public final void loadRewardedAd() {
            // The request is skipped while an ad is held, and both callbacks write the adapter's
            // shared field.
            if (rewardedAd == null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(activity, preferences.getSettings().getAdUnitIdRewarded(), adRequest,
                        new RewardedAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull RewardedAd ad) {
                                rewardedAd = ad;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // A failed load leaves the field null, so the next bind or
                                // onAdDismissed requests again.
                                rewardedAd = null;
                            }
                        });
            }
        }


        public final void saveToHistory(MediaItem tvShow) {
           // Loads the season by the item's season id with the API key on the io scheduler, and
           // hands the result to SourceDialogHolder on the main thread.
           repository.repository.getAnimeSeason(String.valueOf(tvShow.getSeasonId()), preferences.getSettings().apiKey)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SourceDialogHolder(this, tvShow));
        }

        /**
         * Lets the static helpers above reach the adapter through a holder.
         */
        private VideoAdController outer() {
            return VideoAdController.this;
        }

        // The steps the row's callbacks call under their names (source dialog, resolver, ads).
        /** A connected cast session takes the link: the cast queue popup (showQueuePopup3). */
        public static void startCasting(VideoAdListener holder, MediaItem mediaItem, String watchLink) {
            showQueuePopup3(holder, mediaItem, watchLink);
        }

        /** The link plays in the app's player (playEpisode). */
        public static void startPlayback(VideoAdListener holder, MediaItem mediaItem, String watchLink) {
            playEpisode(holder, mediaItem, watchLink);
        }

        /** The rewarded ad was watched to the end: the episode plays (RewardGrantTask). */
        public void onRewardEarned(MediaItem mediaItem) {
            playMedia(mediaItem);
        }

        /** The web-view ad's time is over: the episode plays (AdCountdownTimer). */
        public void grantAccess(MediaItem mediaItem) {
            playMedia(mediaItem);
        }

        /** The rewarded ad was closed (AdCallback cleared it): the next one loads. */
        public void onAdDismissed() {
            loadRewardedAd();
        }
    }
}
