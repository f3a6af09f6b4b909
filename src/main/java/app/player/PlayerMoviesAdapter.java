/*
 * Backs the player's paged list of titles. DIFF_CALLBACK matches rows by id and compares their
 * contents with equals. Binding loads each poster and sets a tap listener.
 * MovieViewHolder.startPlayback hides the list, stops and resets the player, then fetches the
 * title's details off the main thread for MovieDetailObserver. Several fields hold the same
 * settings or item manager instance under different names, so listeners reading any of them see
 * one object. selected, linkResolver, searchQuery and imageLoader start out null.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.Objects;

import androidx.paging.PagedListAdapter;
import app.catalog.ItemManager;
import app.catalog.SearchRepository;
import app.databinding.MovieItemBaseBinding;
import app.ui.listeners.EpisodeSelectListener;
import app.util2.AppUtils;
import androidx.databinding.DataBindingUtil;
import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;
import api.model.MediaLinkFactory;
import media.MediaTitle;
import resolver.LinkResolver;

public final class PlayerMoviesAdapter extends PagedListAdapter {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        @SuppressLint({"DiffUtilEquals"})
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            // Content sameness rests entirely on MediaTitle.equals, and the DiffUtilEquals lint
            // check is suppressed for it.
            return ((MediaTitle) obj).equals((MediaTitle) obj2);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            // Row identity is the id alone. A null id on obj makes this throw.
            return ((MediaTitle) obj).getId().equals(((MediaTitle) obj2).getId());
        }
    };

    public final Context context;
    public MediaLinkFactory selected;
    public final AdManager adManager;
    public LinkResolver linkResolver;
    public final PlayerHost playerHost;
    public final ItemManager itemManager;
    /** The repository under the name the rows' play tap reads (= itemManager: fetchMovie). */
    public final ItemManager sessionStore;
    public final AppSettings2 appSettings2;
    public final AppSettings appSettings;
    public final SearchRepository searchRepository;
    public String searchQuery;
    /** The resolver of the picked title's link (DetailsLoadCallback creates it). */
    public LinkResolver imageLoader;
    /** The name the list's callbacks read appSettings2 under. */
    public AppSettings2 settings;
    /** appSettings2 under the name the player list's ad click reads (CouponDialogClickListener kind 1). */
    public AppSettings2 settingsManager;

    /**
     * playerHost and context are passed separately, but startPlayback casts both to
     * EasyPlexMainPlayer, so context must be that activity.
     */
    public PlayerMoviesAdapter(Context context, EasyPlexMainPlayer easyPlexMainPlayer, AppSettings appSettings, AppSettings2 appSettings2, AdManager adManager, ItemManager itemManager, SearchRepository searchRepository) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.playerHost = easyPlexMainPlayer;
        this.appSettings = appSettings;
        this.appSettings2 = appSettings2;
        this.settings = appSettings2;
        this.settingsManager = appSettings2;
        this.adManager = adManager;
        this.itemManager = itemManager;
        this.sessionStore = itemManager;
        this.searchRepository = searchRepository;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MovieViewHolder movieViewHolder = (MovieViewHolder) viewHolder;
        MediaTitle mediaTitle = (MediaTitle) getItem(position);
        // Paged lists can hold null placeholders, and a null item here throws NullPointerException
        // instead of binding an empty row.
        Objects.requireNonNull(mediaTitle);
        AppUtils.loadImage(movieViewHolder.adapter().context, movieViewHolder.binding.itemImage, mediaTitle.getPosterPath());
        movieViewHolder.binding.itemContainer.setOnClickListener(new EpisodeSelectListener(3, movieViewHolder, mediaTitle));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int bindingId = MovieItemBaseBinding.BINDING_ID;
        // The row is inflated with attachToParent false, so RecyclerView attaches it itself.
        return new MovieViewHolder((MovieItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_player_movies_list, viewGroup, false, null));
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        MovieViewHolder movieViewHolder = (MovieViewHolder) viewHolder;
    }

    /**
     * An inner class, so every holder reaches the adapter that created it through adapter(), outer
     * and adapter alike.
     */
    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        /** The adapter under the name the row listeners read (holders). */
        public final PlayerMoviesAdapter outer = PlayerMoviesAdapter.this;
        public final MovieItemBaseBinding binding;
        public final PlayerMoviesAdapter adapter = PlayerMoviesAdapter.this;

        public MovieViewHolder(MovieItemBaseBinding movieItemBaseBinding) {
            super(movieItemBaseBinding.getRoot());
            this.binding = movieItemBaseBinding;
        }

        PlayerMoviesAdapter adapter() {
            return PlayerMoviesAdapter.this;
        }

        /**
         * Static helper taking the holder explicitly, called from MediaPlayCallback. The list is
         * hidden (8 is View.GONE) and the current stream stopped and reset before the details
         * request is sent, so the old video is gone while MovieDetailObserver waits.
         */
        public static void startPlayback(MovieViewHolder movieViewHolder, MediaTitle mediaTitle) {
            PlayerMoviesAdapter adapter = movieViewHolder.adapter();
            DiffUtil.ItemCallback diffCallback = PlayerMoviesAdapter.DIFF_CALLBACK;
            ((EasyPlexMainPlayer) adapter.playerHost).binding.moviesLayout.setVisibility(8);
            EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) adapter.context;
            easyPlexMainPlayer.stopPlayback();
            easyPlexMainPlayer.resetPlayer();
            ItemManager itemManager = adapter.itemManager;
            String tmdbId = mediaTitle.getTmdbId();
            // The API token is read from the item manager's settings at call time. The request
            // runs on the io scheduler, and MovieDetailObserver receives the result on the main
            // thread.
            itemManager.repository.getMediaDetail(tmdbId, itemManager.settingsManager.getSettings().getApiToken()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MovieDetailObserver(movieViewHolder, mediaTitle));
        }
    }
}
