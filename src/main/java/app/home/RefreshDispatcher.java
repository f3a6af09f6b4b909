package app.home;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.catalog.ItemManager;
import app.catalog.SearchRepository;
import app.prefs.AppSettings;
import app.util2.HomeViewModel2;
import media.MediaTitle;
import settings.AdManager;
import settings.AppSettings2;

/**
 * The paged grid of Home's episode and genre lists (GenreEpisodesObserver hands it a PagedList):
 * one image per title, which opens the title's details screen.
 */
public final class RefreshDispatcher extends PagedListAdapter<MediaTitle, TitleRowAdapter.TitleHolder> {
    public static final DiffUtil.ItemCallback<MediaTitle> DIFF_CALLBACK = new DiffUtil.ItemCallback<MediaTitle>() {
        @Override
        public boolean areItemsTheSame(@NonNull MediaTitle oldItem, @NonNull MediaTitle newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull MediaTitle oldItem, @NonNull MediaTitle newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final FragmentActivity context;
    public final ItemManager itemManager;
    public final AppSettings2 settingsManager;
    public final AppSettings authManager;
    public final AdManager tokenManager;
    public final SearchRepository searchRepository;
    public final HomeViewModel2 viewModel;

    public RefreshDispatcher(FragmentActivity context, ItemManager itemManager, AppSettings2 settingsManager,
                             AppSettings authManager, AdManager tokenManager, SearchRepository searchRepository,
                             HomeViewModel2 viewModel) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.itemManager = itemManager;
        this.settingsManager = settingsManager;
        this.authManager = authManager;
        this.tokenManager = tokenManager;
        this.searchRepository = searchRepository;
        this.viewModel = viewModel;
        this.activity = context;
        this.adManager = tokenManager;
        this.appSettings = authManager;
        this.preferences = settingsManager;
        this.settings = settingsManager;
        this.animeApi = itemManager;
        this.serieApi = itemManager;
    }

    /** The list under the name DataObserver hands it over. */
    public void setContent(PagedList<MediaTitle> content) {
        submitList(content);
    }

    @NonNull
    @Override
    public TitleRowAdapter.TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return TitleRowAdapter.createHolder(parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleRowAdapter.TitleHolder holder, int position) {
        TitleRowAdapter.bindHolder(holder, getItem(position), false);
    }

    // ---- The cast menu of a row (holders, 05:20) ----
    /** The screen, settings, account and token holders under the names the row callbacks read. */
    public final FragmentActivity activity;
    public final AdManager adManager;
    public final AppSettings appSettings;
    public final AppSettings2 preferences;
    public final AppSettings2 settings;
    /** The title store under the names the cast menu's anime / series lookups read (= itemManager). */
    public final ItemManager animeApi;
    public final ItemManager serieApi;

    /** The holder of a grid cell whose title opens, plays or casts from the cast menu. */
    public static class CastMenuHost extends TitleRowAdapter.TitleHolder {
        public final RefreshDispatcher outer;
        public final RefreshDispatcher owner;
        public final RefreshDispatcher dispatcher;
        public final RefreshDispatcher refreshDispatcher;

        public CastMenuHost(RefreshDispatcher outer, android.view.View view) {
            super(view);
            this.outer = outer;
            this.owner = outer;
            this.dispatcher = outer;
            this.refreshDispatcher = outer;
        }

        public void openAnime(model2.MediaItem item) {
            app.util2.AppUtils.openDetails(outer.activity, item, outer.settings, "anime");
        }

        public void openSerie(model2.MediaItem item, int position) {
            app.util2.AppUtils.openDetails(outer.activity, item, outer.settings, "serie");
        }

        /** Plays a link of the cell's title. */
        public void playStream(int position, String link, model2.MediaItem item) {
            CastSessionHandler.play(outer.activity, link, item);
        }

        public void playServer(int position, String link, model2.MediaItem item) {
            playStream(position, link, item);
        }

        public void startStream(int position, String link, model2.MediaItem item) {
            playStream(position, link, item);
        }

        /** The stream of a title of the given type ("anime", "serie"): its own link plays. */
        public void showStreamChoice(int position, String type, model2.MediaItem item) {
            playStream(position, item.getLink(), item);
        }

        public static void playLink(CastMenuHost host, model2.MediaItem item, String link) {
            host.playStream(0, link, item);
        }

        public static void playSource(CastMenuHost host, model2.MediaItem item) {
            host.playStream(0, item.getLink(), item);
        }

        public static void playSource(CastMenuHost host, model2.MediaItem item, String link) {
            host.playStream(0, link, item);
        }
    }
}
