/*
 * Lists titles as poster rows in the player and starts playback of a chosen title. A row click
 * goes to StreamingClickListener, while playTitle and playStream, which override CountdownTimer,
 * lead to playMovie and startPlayer. playMovie either offers a server dialog or takes the first
 * video source and sends it to the embed screen, to LinkResolver with a ServerSelectCallback, or
 * straight to startPlayer. startPlayer wraps the source in a MediaLinkFactory for the player
 * activity. Both paths cast the context to the main player activity, so it must be one.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.EmbedActivity;
import com.elsator.ui.streaming.StreamingClickListener;

import java.util.Objects;

import api.model.MediaLinkFactory;
import app.catalog.ItemManager;
import app.databinding.RowPlayerMoviesBinding;
import app.model.credits.CastMember;
import genres.Genre;
import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;
import app.stream2.MediaSource;
import app.util2.AppConstants;
import app.util2.AppUtils;
import media.MediaTitle;
import resolver.LinkResolver;

public final class MovieListAdapter extends CountdownTimer {
    public final Context context;
    public final PlayerHost player;
    public final AppSettings2 settings;
    public final AppSettings sessionManager;
    public final AdManager adsConfig;
    public final ItemManager repository;
    /**
     * Last genre name written by playMovie. startPlayer later passes it to MediaLinkFactory.
     */
    public String currentSubtitle;

    public MovieListAdapter(Context context, EasyPlexMainPlayer player, AppSettings sessionManager, AppSettings2 settings, AdManager adsConfig, ItemManager repository) {
        // diffCallback is handed to the superclass, which uses it to compare lists of titles.
        super(diffCallback);
        this.context = context;
        this.player = player;
        this.sessionManager = sessionManager;
        this.settings = settings;
        this.adsConfig = adsConfig;
        this.repository = repository;
        // The same values under the names the up-next helpers read (CountdownTimer).
        super.context = context;
        super.settings = settings;
        this.host = player;
        this.authManager = sessionManager;
        this.userSession = settings;
        this.itemManager = repository;
    }

    @Override
    public void playStream(MediaTitle item, String url) {
        startPlayer(item, url);
    }

    @Override
    protected void playTitle(MediaTitle media) {
        playMovie(this, media);
    }

    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        @SuppressLint("DiffUtilEquals")
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            return ((MediaTitle) obj).equals((MediaTitle) obj2);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            // Rows match by id, so an updated title with the same id counts as a changed row
            // rather than a new one. A null id throws NullPointerException.
            return ((MediaTitle) obj).getId().equals(((MediaTitle) obj2).getId());
        }
    };

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        MovieViewHolder holder = (MovieViewHolder) viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MovieViewHolder holder = (MovieViewHolder) viewHolder;
        MediaTitle item = (MediaTitle) getItem(i);
        // A null item throws here instead of deeper in the binding code.
        Objects.requireNonNull(item);
        Context context = holder.adapter.context;
        RowPlayerMoviesBinding binding = holder.binding;
        AppUtils.loadImage(context, binding.itemImage, item.getPosterPath());
        // Kind 2 of StreamingClickListener handles a tap on this row.
        binding.itemContainer.setOnClickListener(new StreamingClickListener(2, holder, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        int defaultId = RowPlayerMoviesBinding.DEFAULT_ID;
        RowPlayerMoviesBinding binding = (RowPlayerMoviesBinding) androidx.databinding.DataBindingUtil.inflate(from, R.layout.row_player_movies_list, viewGroup, false, null);
        return new MovieViewHolder(binding);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listeners of this row.
        public final MovieListAdapter adapter = MovieListAdapter.this;
        public final RowPlayerMoviesBinding binding;

        public MovieViewHolder(RowPlayerMoviesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final void startPlayer(MediaTitle movie, String link) {
        // Every source field comes from the first video, whatever link is passed, and the type is
        // "0". An empty video list throws IndexOutOfBoundsException.
        MediaLinkFactory mediaLinkFactory = MediaLinkFactory.newInstance(movie.getId(), null, ((MediaSource) movie.getVideos().get(0)).getServer(), "0", movie.getBackdropPath(), link, movie.getTitle(), null, null, null, null, null, null, null, null, null, movie.getPremium(), ((MediaSource) movie.getVideos().get(0)).getHls(), movie.getImdbExternalId(), movie.getPosterPath(), movie.getHasRecap(), movie.getSkipRecapStartIn(), this.currentSubtitle, null, movie.getVoteAverage(), ((MediaSource) movie.getVideos().get(0)).getDrmUuid(), ((MediaSource) movie.getVideos().get(0)).getDrmLicenceUri(), ((MediaSource) movie.getVideos().get(0)).getDrm());

        Context context = this.context;
        ((EasyPlexMainPlayer) context).startPlayback(mediaLinkFactory);
    }

    public static void playMovie(final MovieListAdapter adapter, final MediaTitle movie) {
        ((EasyPlexMainPlayer) adapter.player).hideLoadingIndicator();
        Context context = adapter.context;
        ((EasyPlexMainPlayer) context).buildMediaItem();
        ((EasyPlexMainPlayer) context).savePlaybackProgress();
        // A setting of 1 lets the user pick a server. Any other value plays the first source
        // without asking.
        if (adapter.settings.loadConfig().getServerDialogSelection() == 1) {
            String[] elements = new String[movie.getVideos().size()];
            for (int i = 0; i < movie.getVideos().size(); i++) {
                // For example, a server HD with language EN is shown as "HD - EN" when this
                // setting is 1, and as just "HD" otherwise.
                if (adapter.settings.loadConfig().getShowLanguageInServers() == 1) {
                    elements[i] = ((MediaSource) movie.getVideos().get(i)).getServer() + " - " + ((MediaSource) movie.getVideos().get(i)).getLang();
                } else {
                    elements[i] = ((MediaSource) movie.getVideos().get(i)).getServer();
                }
            }
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            dialogBuilder.setTitle(context.getString(R.string.select_qualities));
            dialogBuilder.setCancelable(true);
            // MovieItemClickListener receives the picked index and acts on this title.
            dialogBuilder.setItems(elements, new MovieItemClickListener(adapter, movie));
            dialogBuilder.show();

            return;
        } else {
            // A non-empty header or user agent on the first source is copied into static fields of
            // AppConstants. Null or empty values leave the earlier values in place.
            if (((MediaSource) movie.getVideos().get(0)).getHeader() != null && !((MediaSource) movie.getVideos().get(0)).getHeader().isEmpty()) {

                AppConstants.lastError = ((MediaSource) movie.getVideos().get(0)).getHeader();

            }
            if (((MediaSource) movie.getVideos().get(0)).getUserAgent() != null && !((MediaSource) movie.getVideos().get(0)).getUserAgent().isEmpty()) {

                AppConstants.appName = ((MediaSource) movie.getVideos().get(0)).getUserAgent();

            }
            String url = ((MediaSource) movie.getVideos().get(0)).getLink();
            // Leaves currentSubtitle as the last genre name, or unchanged when there are no
            // genres. startPlayer reads it.
            for (Genre genre : movie.getGenres()) {
                adapter.currentSubtitle = genre.getName();
            }
            // Embed takes priority over supported hosts, and the embed screen receives both the
            // link and the title.
            if (((MediaSource) movie.getVideos().get(0)).getEmbed() == 1) {

                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", url);
                intent.putExtra("movie", movie);
                context.startActivity(intent);
            } else if (((MediaSource) movie.getVideos().get(0)).getSupportedHosts() == 1) {
                LinkResolver resolver = new LinkResolver(context);
                if (adapter.settings.loadConfig().getResolverKey() != null && !adapter.settings.loadConfig().getResolverKey().isEmpty()) {

                    // The static key is overwritten only by a non-empty configured key.
                    LinkResolver.resolverKey = adapter.settings.loadConfig().getResolverKey();

                }
                LinkResolver.baseUrl = AppConstants.panelApiUrl;
                // Any playback on this path is started from ServerSelectCallback, not from this
                // method.
                resolver.callback = new ServerSelectCallback(adapter, movie);
                resolver.resolve(url);
            } else {

                // Direct links go straight to startPlayer.
                adapter.startPlayer(movie, url);
            }
        }

    }
}
