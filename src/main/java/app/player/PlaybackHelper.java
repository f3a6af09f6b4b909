/*
 * Lists titles in a paged RecyclerView and starts playback of a title's first season and first
 * episode in the player activity. Rows show a poster and a premium tag and pass clicks to
 * ClickActionDispatcher2. startPlayback then takes one of four paths: it offers a server dialog
 * handled by VideoSourceClickListener, opens EmbedActivity, resolves a direct link through a
 * LinkResolver with a VideoLinkCallback, or builds a MediaLinkFactory and plays it at once.
 * serverUrl is shared state: startPlayback sets it, and the plain path reads it at once, while
 * VideoLinkCallback and QualityPickListener3 read it only when they fire.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.EmbedActivity;

import java.util.Objects;

import androidx.paging.PagedListAdapter;
import api.model.MediaLinkFactory;
import app.catalog.ItemManager;
import app.databinding.MovieItemBaseBinding;
import app.model.credits.CastMember;
import genres.Genre;
import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;
import app.ui.handlers2.ClickActionDispatcher2;
import app.util2.AppConstants;
import app.util2.AppUtils;
import media.MediaTitle;
import resolver.LinkResolver;
import settings.ui.VideoSourceClickListener;
import text.TextFormatter;

public final class PlaybackHelper extends PagedListAdapter {
    /**
     * Typed as PlayerHost, but the constructor only accepts an EasyPlexMainPlayer, which
     * startPlayback relies on when it casts it back.
     */
    public final PlayerHost playerActivity;
    /**
     * Null or a genre name set by startPlayback's non-dialog path; a resolver callback that fires
     * later sees whatever the newest call left here.
     */
    public String serverUrl;
    public final AppSettings sourceHelper;
    /**
     * Must be the EasyPlexMainPlayer activity, because startPlayback and the link and ad callbacks
     * cast it to that type.
     */
    public final Context context;
    public final AppSettings2 settingsHelper;
    /**
     * Replaced with a new resolver on each direct-link start.
     */
    public LinkResolver linkResolver;
    public final AdManager requestHelper;
    public final ItemManager loaderHelper;
    /** The settings holder (= settingsHelper) under the name the episode server picker reads. */
    public final AppSettings2 settingsManager;
    /** The last cast member's name of the title being played (the server picker fills it). */
    public String castName;

    /**
     * Titles are matched by id, then compared with equals, so a title that keeps its id but
     * changes fields is rebound in place rather than removed and inserted. Every item must be a
     * MediaTitle with a non-null id, or these calls throw.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            MediaTitle o = (MediaTitle) oldItem;
            MediaTitle n = (MediaTitle) newItem;
            return o.getId().equals(n.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            MediaTitle o = (MediaTitle) oldItem;
            MediaTitle n = (MediaTitle) newItem;
            return o.equals(n);
        }
    };

    public PlaybackHelper(Context context, EasyPlexMainPlayer playerActivity,
                        AppSettings sourceHelper, AppSettings2 settingsHelper,
                        AdManager requestHelper, ItemManager loaderHelper) {
        // PagedListAdapter uses this callback to diff each new page list against the current one.
        super(DIFF_CALLBACK);
        this.context = context;
        this.playerActivity = playerActivity;
        this.sourceHelper = sourceHelper;
        this.settingsHelper = settingsHelper;
        this.settingsManager = this.settingsHelper;
        this.requestHelper = requestHelper;
        this.loaderHelper = loaderHelper;
    }

    /** Plays the title after its interstitial (PendingAction / FullScreenAdCallback). */
    public static void resumePlayback(PlaybackHelper playbackHelper, MediaTitle item) {
        startPlayback(playbackHelper, item);
    }

    /**
     * Plays the title's first season and first episode, and outside the dialog path its first
     * stream source; a title lacking any of these makes get(0) throw. It first hides the player's
     * bottom actions and calls buildMediaItem and savePlaybackProgress. It then takes one path,
     * checked in this order: server dialog, embed, direct link, plain link.
     */
    public static void startPlayback(PlaybackHelper playbackHelper, MediaTitle item) {
        ((EasyPlexMainPlayer) playbackHelper.playerActivity).binding.bottomActions.setVisibility(View.GONE);
        Context context = playbackHelper.context;
        EasyPlexMainPlayer activity = (EasyPlexMainPlayer) context;
        activity.buildMediaItem();
        activity.savePlaybackProgress();
        AppSettings2 settingsHelper = playbackHelper.settingsHelper;

        // With the dialog on, nothing plays here; VideoSourceClickListener receives this helper
        // and the title and handles the chosen row.
        if (settingsHelper.loadConfig().getServerDialogEnabled() == 1) {
            // Populate array
            String[] qualities = new String[item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().size()];

            // Loop through list and populate
            for (int x = 0; x < item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().size(); x++) {
                // Example: with descriptions on, label "Server 1" and description "HD" give the
                // row "Server 1 - HD"; with them off, only "Server 1".
                if (settingsHelper.loadConfig().getServerDescriptionEnabled() == 1) {
                    qualities[x] = item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(x).getLabel()
                            + " - "
                            + item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(x).getDescription();
                } else {
                    qualities[x] = item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(x).getLabel();
                }
            }

            // Create and build dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            builder.setTitle(context.getString(R.string.select_qualities));
            // Backing out of the dialog closes it, and nothing here starts playback in that case.
            builder.setCancelable(true);

            // Initialize listener
            DialogInterface.OnClickListener listener = new VideoSourceClickListener(
                    1,
                    playbackHelper,
                    item
            );

            // Apply
            builder.setItems(qualities, listener);

            builder.show();
        } else {
            // lastError and appName are only overwritten by a non-empty value, so a source without
            // one leaves the previous title's value in place.
            if (item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(0).getErrorMessage() != null && !item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(0).getErrorMessage().isEmpty()) {
                AppConstants.lastError = item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(0).getErrorMessage();
            }
            if (item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(0).getAppName() != null && !item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(0).getAppName().isEmpty()) {
                AppConstants.appName = item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(0).getAppName();
            }
            String showServer = String.valueOf(item.getSeasons().get(0).getSeasonNumber());
            Integer itemID = item.getSeasons().get(0).getEpisodes().get(0).getTmdbId();
            String itemName = item
                    .getSeasons()
                    .get(0)
                    .getEpisodes()
                    .get(0)
                    .getName();
            String showID = String.valueOf(item
                    .getSeasons()
                    .get(0)
                    .getEpisodes()
                    .get(0)
                    .getId());
            // showName and seasonName both hold the season name but fill different parameters
            // below.
            String showName = item.getSeasons().get(0).getSeasonName();
            String seasonName = item.getSeasons().get(0).getSeasonName();
            String episodeId = String.valueOf(item.getSeasons().get(0).getEpisodes().get(0).getId());
            String episodeTitle = item.getSeasons().get(0).getEpisodes().get(0).getTitle();
            // A null rating throws NullPointerException and a non-numeric one
            // NumberFormatException, before any playback path runs.
            float showRating = Float.parseFloat(item
                    .getSeasons()
                    .get(0)
                    .getEpisodes()
                    .get(0)
                    .getRating());

            // streamUrl holds the source's label and itemDuration its link; the link is what gets
            // embedded, resolved or played.
            String streamUrl = item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(0).getLabel();
            // Built from "S0", the season name, "E", the episode number, " : " and the episode
            // name.
            String allShowName = TextFormatter
                    .newBuilder("S0", showName, "E")
                    .append(item.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber())
                    .append(" : ")
                    .append(item.getSeasons().get(0).getEpisodes().get(0).getName())
                    .toString();
            String itemDuration = item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(0).getLink();
            String itemImage = item.getPosterPath();
            Integer showViews = item.getSeasons().get(0).getEpisodes().get(0).getRuntime();
            Integer showLikes = item.getSeasons().get(0).getEpisodes().get(0).getVoteCount();
            int fileSize = item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(0).getSize();
            int byteConverter = item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(0).getPriority();
            String formatType = item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(0).getFormat();
            String quality = item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(0).getServer();
            // Keeps the name of the last genre
            playbackHelper.serverUrl = null;
            for (Genre castMember : item.getGenres()) {
                // With no genres the loop leaves serverUrl null, so no earlier title's value
                // remains.
                playbackHelper.serverUrl = castMember.getName();
            }

            // A source with both embed and direct flags set to 1 opens EmbedActivity and is never
            // resolved, since the embed check comes first.
            if (item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(0).getEmbedFlag() == 1) {
                // Create intent and send to embed activity
                Intent embedIntent = new Intent(context, EmbedActivity.class);
                // EmbedActivity gets only the source's link under the "link" key; none of the
                // values gathered above are used on this path.
                embedIntent.putExtra("link", itemDuration);
                context.startActivity(embedIntent);
            } else if (item.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(0).getDirectFlag() == 1) {
                playbackHelper.linkResolver = new LinkResolver(context);

                // adRequest and baseUrl are static, so they apply to every LinkResolver, not only
                // this one; adRequest keeps its earlier value when the config has no ad unit id.
                if (settingsHelper.loadConfig().getAdUnitId() != null && !settingsHelper.loadConfig().getAdUnitId().isEmpty()) {
                    LinkResolver.adRequest = settingsHelper.loadConfig().getAdUnitId();
                }

                // Get url
                String apiUrl = AppConstants.panelApiUrl;

                LinkResolver.baseUrl = apiUrl;
                // The gathered values are handed over in VideoLinkCallback's parameter order,
                // which it later passes on to MediaLinkFactory.newInstance.
                playbackHelper.linkResolver.callback = new VideoLinkCallback(playbackHelper,
                        item,
                        streamUrl,
                        allShowName,
                        episodeTitle,
                        itemID,
                        showName,
                        episodeId,
                        showServer,
                        itemName,
                        seasonName,
                        showID,
                        fileSize,
                        itemImage,
                        showViews,
                        showLikes,
                        showRating,
                        formatType,
                        quality,
                        byteConverter);

                // The raw source link is what gets resolved; playback continues in the
                // VideoLinkCallback set above.
                playbackHelper.linkResolver.resolve(itemDuration);
            } else {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) context;
                // The source's link is played unchanged; serverUrl here is the genre name set just
                // above.
                MediaLinkFactory mLinkFactory = MediaLinkFactory.newInstance(
                        item.getId(),
                        null,
                        streamUrl,
                        "1",
                        allShowName,
                        itemDuration,
                        episodeTitle,
                        null,
                        itemID,
                        showName,
                        episodeId,
                        showServer,
                        itemName,
                        seasonName,
                        null,
                        showID,
                        item.getPremium(),
                        fileSize,
                        item.getType(),
                        itemImage,
                        showViews,
                        showLikes,
                        playbackHelper.serverUrl,
                        item.getImdbExternalId(),
                        showRating,
                        formatType,
                        quality,
                        byteConverter
                );

                player.startPlayback(mLinkFactory);
            }
        }
    }

    /**
     * owner gives code that holds only the view holder, such as the click dispatcher, a path back
     * to this adapter.
     */
    public final class MovieViewHolder extends StreamController.StreamHolder {
        public final MovieItemBaseBinding binding;
        public final PlaybackHelper owner = PlaybackHelper.this;

        public MovieViewHolder(MovieItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder below only makes MovieViewHolder.
        MovieViewHolder viewHolder = (MovieViewHolder) holder;
        MediaTitle listItem = (MediaTitle) getItem(position);
        // PagedListAdapter returns null for placeholders; requireNonNull throws on one instead of
        // binding an empty row.
        Objects.requireNonNull(listItem);
        MediaTitle item = listItem;
        Context context = this.context;

        ImageView image = viewHolder.binding.itemImage;
        View premiumTag = viewHolder.binding.premiumText;

        AppUtils.loadImage(context, image, item.getPosterPath());
        // The tag is set both ways because rows are recycled, so an earlier title's visible tag
        // must not carry over; any value other than 1 hides it.
        if (item.getPremium() == 1) {
            premiumTag.setVisibility(View.VISIBLE);
        } else {
            premiumTag.setVisibility(View.GONE);
        }
        // A new listener on each bind ties the click to this row's title rather than the one the
        // recycled view showed before.
        viewHolder.binding.itemContainer.setOnClickListener(new ClickActionDispatcher2(1, viewHolder, item));
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        MovieViewHolder viewHolder = (MovieViewHolder) holder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new MovieViewHolder((MovieItemBaseBinding) androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_player_movies_list,
                parent,
                false,
                null)
        );
    }
}
