/*
 * Fills the home screen from each SerieResponse the RxJava stream emits. Every onNext call walks
 * the rows in a fixed order. For each row it prepares the list with AppUtils.setupRecycler, puts
 * the response's list and the fragment's collaborators into the row's adapter fields, and calls
 * notifyDataSetChanged. Where a row's visibility is set, its header and list are set together,
 * based on a remote setting that must equal 1, on whether the response list is empty, or on the
 * adapter's item count after the refresh. Category rows are rebuilt from scratch on every
 * response, and the header pager gets snapping, a page indicator, streaming filtering and optional
 * auto-rotation. All state lives in the shared HomeFragment.
 */
package app.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CastRowAdapter;
import app.home.CastSessionHandler;
import app.home.EpisodeAdapter;
import adapters.GenreRowAdapter;
import app.home.MovieRowAdapter;
import app.home.MovieAdapter;
import app.home.MovieBasicAdapter;
import app.home.MovieCardAdapter;
import adapters.MovieSectionAdapter;
import app.home.VideoAdController;
import io.reactivex.rxjava3.disposables.Disposable;
import com.elsator.R;
import com.elsator.ui.streaming.LatestStreamingAdapter;
import app.databinding.HomeActivityBinding;
import app.databinding.RowBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DialogActionListener;
import me.relex.circleindicator.CircleIndicator2;
import model2.MediaItem;
import app.profiles.AvatarPickClickListener;
import app.catalog.ItemManager;
import responses.SerieResponse;
import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;
import app.model3.StreamInfo;
import media.MediaTitle;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

/**
 * Receives the home screen's SerieResponse and fills every home row from it, showing or hiding
 * each row's header and list together. onComplete() and onSubscribe() are empty, so completion and subscription have
 * no effect here.
 */
public final class HomeContentObserver implements io.reactivex.rxjava3.core.Observer {
    /**
     * The fragment whose binding, adapters, caches and settings every callback here reads and
     * writes. The observer keeps no state of its own.
     */
    public final HomeFragment homeFragment;

    public HomeContentObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Registers the subscription in the fragment's CompositeDisposable, so it is disposed
        // together with the fragment's other subscriptions.
        homeFragment.disposables.add(disposable);
    }

    @Override
    public final void onNext(Object value) {
        // The stream must emit SerieResponse. Any other type throws ClassCastException here,
        // before any view is touched.
        SerieResponse response = (SerieResponse) value;
        HomeFragment homeFragment = this.homeFragment;
        // Sets the loading flag to true at the start of each response. In this class only onError
        // sets it back to false.
        homeFragment.featureFlags.loading.set(Boolean.TRUE);
        // Each list is set up before its setting is checked, so it is configured even when the row
        // ends up hidden.
        AppUtils.setupRecycler(homeFragment.binding.genresRecycler, homeFragment.requireActivity(), homeFragment.bannerController);
        // The genres row shows only when showGenres is exactly 1 and the response has at least one
        // genre. With showGenres 1 and an empty list, or with any other value such as 0 or 2,
        // genresLayout and genresRecycler both become GONE (8).
        if (homeFragment.remoteConfig.getSettings().getShowGenres() == 1 && !response.getGenres().isEmpty()) {
            // The adapter's fields are assigned directly, and the list is only told to rebind from
            // them by the notifyDataSetChanged call that follows.
            homeFragment.bannerController.movies = response.getGenres();
            homeFragment.bannerController.fragment = homeFragment.requireActivity();
            homeFragment.bannerController.notifyDataSetChanged();
            homeFragment.binding.genresLayout.setVisibility(0);
            homeFragment.binding.genresRecycler.setVisibility(0);
        } else {
            homeFragment.binding.genresLayout.setVisibility(8);
            homeFragment.binding.genresRecycler.setVisibility(8);
        }
        AppUtils.setupRecycler(homeFragment.binding.genreRecycler, homeFragment.requireActivity(), homeFragment.categoryLoader);
        // Genre entries use similarLayout as their header. The pair follows the same
        // exactly-1-and-non-empty rule as the genres row.
        if (homeFragment.remoteConfig.getSettings().getShowGenreEntries() == 1 && !response.getGenreEntries().isEmpty()) {
            homeFragment.categoryLoader.items = response.getGenreEntries();
            homeFragment.categoryLoader.fragmentManager = homeFragment.requireActivity();
            homeFragment.categoryLoader.notifyDataSetChanged();
            homeFragment.binding.similarLayout.setVisibility(0);
            homeFragment.binding.genreRecycler.setVisibility(0);
        } else {
            homeFragment.binding.similarLayout.setVisibility(8);
            homeFragment.binding.genreRecycler.setVisibility(8);
        }
        AppUtils.setupRecycler(homeFragment.binding.viewBinderRecycler, homeFragment.requireActivity(), homeFragment.viewBinder);
        // The movies row uses trailerLayout as its header and follows the same showMovies rule.
        if (homeFragment.remoteConfig.getSettings().getShowMovies() == 1 && !response.getMovies().isEmpty()) {
            homeFragment.viewBinder.items = response.getMovies();
            homeFragment.viewBinder.activity = homeFragment.requireActivity();
            homeFragment.viewBinder.notifyDataSetChanged();
            homeFragment.binding.trailerLayout.setVisibility(0);
            homeFragment.binding.viewBinderRecycler.setVisibility(0);
        } else {
            homeFragment.binding.trailerLayout.setVisibility(8);
            homeFragment.binding.viewBinderRecycler.setVisibility(8);
        }
        AppUtils.setupRecycler(homeFragment.binding.castRecycler, homeFragment.requireActivity(), homeFragment.castAdapter);
        // the cast row is hidden when the metadata source is missing or IMDB
        if (homeFragment.remoteConfig.getSettings().getMetadataSource() == null || homeFragment.remoteConfig.getSettings().getMetadataSource().equals("IMDB")) {
            homeFragment.binding.actionsLayout.setVisibility(8);
            homeFragment.binding.castRecycler.setVisibility(8);
        } else {
            // For any other source the row is filled first. It is then shown only if the adapter
            // reports items, so an empty cast list hides it after the refresh.
            homeFragment.castAdapter.items = response.getCastMembers();
            homeFragment.castAdapter.activity = homeFragment.requireActivity();
            homeFragment.castAdapter.notifyDataSetChanged();
            if (homeFragment.castAdapter.getItemCount() == 0) {
                homeFragment.binding.actionsLayout.setVisibility(8);
                homeFragment.binding.castRecycler.setVisibility(8);
            } else {
                homeFragment.binding.actionsLayout.setVisibility(0);
                homeFragment.binding.castRecycler.setVisibility(0);
            }
        }
        AppUtils.setupRecycler(homeFragment.binding.movieRecycler, homeFragment.requireActivity(), homeFragment.movieAdapter);
        // castLayout is this series row's header. The row is gated by showSeries, but its
        // visibility then follows the adapter's item count after the refresh, not the response
        // list. The adapter also receives the fragment's settings, repository and session
        // collaborators.
        if (homeFragment.remoteConfig.getSettings().getShowSeries().intValue() == 1) {
            VideoAdController videoAdController = homeFragment.movieAdapter;
            FragmentActivity activity = homeFragment.requireActivity();
            List<MediaItem> mediaItems = response.getMediaItems();
            videoAdController.episodes = mediaItems;
            videoAdController.activity = activity;
            videoAdController.preferences = homeFragment.remoteConfig;
            videoAdController.repository = homeFragment.apiService;
            videoAdController.castManager = homeFragment.accountManager;
            videoAdController.appSettings = homeFragment.sessionManager;
            videoAdController.mediaRepository = homeFragment.authRepository;
            videoAdController.notifyDataSetChanged();
            if (homeFragment.movieAdapter.getItemCount() == 0) {
                homeFragment.binding.castLayout.setVisibility(8);
                homeFragment.binding.movieRecycler.setVisibility(8);
            } else {
                homeFragment.binding.castLayout.setVisibility(0);
                homeFragment.binding.movieRecycler.setVisibility(0);
            }
        } else {
            homeFragment.binding.castLayout.setVisibility(8);
            homeFragment.binding.movieRecycler.setVisibility(8);
        }
        AppUtils.setupRecycler(homeFragment.binding.featuredRecycler, homeFragment.requireActivity(), homeFragment.featuredAdapter);
        // The featured row pairs featuredRecycler with infoLayout and gives its adapter the remote
        // settings as well as the items.
        if (homeFragment.remoteConfig.getSettings().getShowFeatured() == 1 && !response.getFeaturedItems().isEmpty()) {
            homeFragment.featuredAdapter.items = response.getFeaturedItems();
            homeFragment.featuredAdapter.remoteConfig = homeFragment.remoteConfig;
            homeFragment.featuredAdapter.notifyDataSetChanged();
            homeFragment.binding.featuredRecycler.setVisibility(0);
            homeFragment.binding.infoLayout.setVisibility(0);
        } else {
            homeFragment.binding.featuredRecycler.setVisibility(8);
            homeFragment.binding.infoLayout.setVisibility(8);
        }
        AppUtils.setupRecycler(homeFragment.binding.sectionRecycler, homeFragment.requireActivity(), homeFragment.rowAdapterC);
        // The test is written inverted here. Section 10 hides when its setting is not 1 or its
        // list is empty. Otherwise rowAdapterC is filled and sectionRecycler and detailsLayout are
        // shown.
        if (homeFragment.remoteConfig.getSettings().getShowSection10() != 1 || response.getSection10().isEmpty()) {
            homeFragment.binding.sectionRecycler.setVisibility(8);
            homeFragment.binding.detailsLayout.setVisibility(8);
        } else {
            MovieRowAdapter rowAdapterC = homeFragment.rowAdapterC;
            rowAdapterC.section10 = response.getSection10();
            rowAdapterC.notifyDataSetChanged();
            homeFragment.binding.sectionRecycler.setVisibility(0);
            homeFragment.binding.detailsLayout.setVisibility(0);
        }
        // All three category-row blocks below share searchCache, and each block that runs clears
        // it again.
        HashMap searchCache = homeFragment.searchCache;
        // A showCategoryRows value other than 1 hides all three category containers and skips
        // building them.
        if (homeFragment.remoteConfig.getSettings().getShowCategoryRows() != 1) {
            homeFragment.binding.genreRowsLayout.setVisibility(8);
            homeFragment.binding.movieRowsLayout.setVisibility(8);
            homeFragment.binding.castRowsLayout.setVisibility(8);
        } else {
            HashMap genreCache = homeFragment.genreCache;
            // A null genre-row list hides only the genre container. The movie and cast blocks
            // below decide on their own.
            if (response.getGenreRows() != null) {
                // Clearing the cache and removing every child view makes each response rebuild the
                // rows instead of appending to the previous ones.
                genreCache.clear();
                searchCache.clear();
                homeFragment.binding.genreRowsLayout.removeAllViews();
                homeFragment.binding.genreRowsLayout.setVisibility(View.VISIBLE);
                // The null check reads getGenreRows(), but the rows come from genreRowTitles().
                // Each map entry adds one title view followed by one list, in the map's iteration
                // order.
                for (Map.Entry<String, List<MediaTitle>> entry : response.genreRowTitles().entrySet()) {
                    String key = entry.getKey();
                    List<MediaTitle> mediaTitles = entry.getValue();
                    View custombg = LayoutInflater.from(homeFragment.requireContext()).inflate(R.layout.row_homecontent_title, homeFragment.binding.genreRowsLayout, false);
                    // The row's contentall view gets a DialogActionListener bound to this row's
                    // key, so each title opens its own row.
                    TextView movieTitle = custombg.findViewById(R.id.row_title);
                    ((TextView) custombg.findViewById(R.id.contentall)).setOnClickListener(new DialogActionListener(3, homeFragment, key));
                    movieTitle.setText(key);
                    homeFragment.binding.genreRowsLayout.addView(custombg);
                    // featuredRecycler is reassigned on every pass, so after the loop it refers
                    // only to the last genre row's list.
                    homeFragment.featuredRecycler = new RecyclerView(homeFragment.requireContext(), null);
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Orientation 0
                    // below is horizontal and not reversed.
                    homeFragment.featuredRecycler.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    homeFragment.requireActivity();
                    homeFragment.featuredRecycler.setLayoutManager(new LinearLayoutManager(homeFragment.featuredRecycler.getContext(), 0, false));
                    homeFragment.featuredRecycler.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.getItemSpacing(homeFragment.requireActivity(), 0)));
                    homeFragment.binding.genreRowsLayout.addView(homeFragment.featuredRecycler);
                    // Adapters are looked up by row key in genreCache and are created and stored
                    // when missing. Either way they then receive this row's titles.
                    GenreRowAdapter movieCategoryRowAdapter = (GenreRowAdapter) genreCache.get(key);
                    if (movieCategoryRowAdapter == null) {
                        movieCategoryRowAdapter = new GenreRowAdapter(homeFragment.remoteConfig, homeFragment.prefsRepository);
                        genreCache.put(key, movieCategoryRowAdapter);
                        homeFragment.featuredRecycler.setAdapter(movieCategoryRowAdapter);
                        RowBinding rowBinding = (RowBinding) searchCache.get(key);
                    }
                    movieCategoryRowAdapter.items = mediaTitles;
                    movieCategoryRowAdapter.activity = homeFragment.requireActivity();
                    movieCategoryRowAdapter.notifyDataSetChanged();
                    // The row's cards are the first commit's MovieCardAdapter's (poster, name, year, badges).
                    MovieCardAdapter genreCards = new MovieCardAdapter(homeFragment.remoteConfig, homeFragment.prefsRepository);
                    genreCards.movies = mediaTitles;
                    genreCards.fragmentManager = homeFragment.requireActivity();
                    // Setting the card adapter last replaces the cached adapter on this list, so
                    // its cards are what the row displays.
                    homeFragment.featuredRecycler.setAdapter(genreCards);
                }
            } else {
                homeFragment.binding.genreRowsLayout.setVisibility(8);
            }
            HashMap movieCache = homeFragment.movieCache;
            // Movie rows are rebuilt the same way from movieRowTitles() with movieCache. Each
            // title's contentall view gets an AvatarPickClickListener carrying the key.
            if (response.getMovieRows() != null) {
                movieCache.clear();
                searchCache.clear();
                homeFragment.binding.movieRowsLayout.removeAllViews();
                homeFragment.binding.movieRowsLayout.setVisibility(View.VISIBLE);
                for (Map.Entry<String, List<MediaTitle>> movieEntry : response.movieRowTitles().entrySet()) {
                    String key2 = movieEntry.getKey();
                    List<MediaTitle> mediaTitles2 = movieEntry.getValue();
                    View custombg2 = LayoutInflater.from(homeFragment.requireContext()).inflate(R.layout.row_homecontent_title, homeFragment.binding.movieRowsLayout, false);
                    TextView movieTitle2 = custombg2.findViewById(R.id.row_title);
                    movieTitle2.setText(key2);
                    ((TextView) custombg2.findViewById(R.id.contentall)).setOnClickListener(new AvatarPickClickListener(homeFragment, key2));
                    homeFragment.binding.movieRowsLayout.addView(custombg2);
                    // moviesRecycler likewise ends the loop pointing at the last movie row's list.
                    homeFragment.moviesRecycler = new RecyclerView(homeFragment.requireContext(), null);
                    homeFragment.moviesRecycler.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    homeFragment.requireActivity();
                    homeFragment.moviesRecycler.setLayoutManager(new LinearLayoutManager(homeFragment.moviesRecycler.getContext(), 0, false));
                    homeFragment.moviesRecycler.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.getItemSpacing(homeFragment.requireActivity(), 0)));
                    homeFragment.binding.movieRowsLayout.addView(homeFragment.moviesRecycler);
                    MovieSectionAdapter movieSectionAdapter = (MovieSectionAdapter) movieCache.get(key2);
                    if (movieSectionAdapter == null) {
                        movieSectionAdapter = new MovieSectionAdapter(homeFragment.remoteConfig, homeFragment.prefsRepository);
                        movieCache.put(key2, movieSectionAdapter);
                        homeFragment.moviesRecycler.setAdapter(movieSectionAdapter);
                        RowBinding transitionsMovie = (RowBinding) searchCache.get(key2);
                    }
                    movieSectionAdapter.items = mediaTitles2;
                    movieSectionAdapter.activity = homeFragment.requireActivity();
                    movieSectionAdapter.notifyDataSetChanged();
                    // The row's cards are the first commit's MovieAdapter's (poster, year, badges).
                    MovieAdapter networkCards = new MovieAdapter(homeFragment.remoteConfig, homeFragment.prefsRepository);
                    networkCards.movies = mediaTitles2;
                    networkCards.fragmentManager = homeFragment.requireActivity();
                    homeFragment.moviesRecycler.setAdapter(networkCards);
                }
            } else {
                homeFragment.binding.movieRowsLayout.setVisibility(8);
            }
            HashMap castCache = homeFragment.castCache;
            // Cast rows repeat the rebuild with castRowTitles() and castCache. Each title's
            // contentall view gets a ClickDispatcher with action 3 and the key, and each row's
            // cards come from MovieBasicAdapter.
            if (response.getCastRows() != null) {
                castCache.clear();
                searchCache.clear();
                homeFragment.binding.castRowsLayout.removeAllViews();
                homeFragment.binding.castRowsLayout.setVisibility(View.VISIBLE);
                for (Map.Entry<String, List<MediaTitle>> entry2 : response.castRowTitles().entrySet()) {
                    String key3 = entry2.getKey();
                    List<MediaTitle> mediaTitles3 = entry2.getValue();
                    View custombg3 = LayoutInflater.from(homeFragment.requireContext()).inflate(R.layout.row_homecontent_title, homeFragment.binding.castRowsLayout, false);
                    TextView movieTitle3 = custombg3.findViewById(R.id.row_title);
                    movieTitle3.setText(key3);
                    ((TextView) custombg3.findViewById(R.id.contentall)).setOnClickListener(new ClickDispatcher(3, homeFragment, key3));
                    homeFragment.binding.castRowsLayout.addView(custombg3);
                    homeFragment.castRecycler = new RecyclerView(homeFragment.requireContext(), null);
                    homeFragment.castRecycler.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    homeFragment.requireActivity();
                    homeFragment.castRecycler.setLayoutManager(new LinearLayoutManager(homeFragment.castRecycler.getContext(), 0, false));
                    homeFragment.castRecycler.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.getItemSpacing(homeFragment.requireActivity(), 0)));
                    homeFragment.binding.castRowsLayout.addView(homeFragment.castRecycler);
                    CastRowAdapter castRowAdapter = (CastRowAdapter) castCache.get(key3);
                    if (castRowAdapter == null) {
                        castRowAdapter = new CastRowAdapter(homeFragment.remoteConfig, homeFragment.prefsRepository);
                        castCache.put(key3, castRowAdapter);
                        homeFragment.castRecycler.setAdapter(castRowAdapter);
                        RowBinding transitionsCast = (RowBinding) searchCache.get(key3);
                    }
                    castRowAdapter.items = mediaTitles3;
                    castRowAdapter.activity = homeFragment.requireActivity();
                    castRowAdapter.notifyDataSetChanged();
                    // The row's cards are the first commit's MovieBasicAdapter's (poster, year, badges).
                    MovieBasicAdapter languageCards = new MovieBasicAdapter(homeFragment.remoteConfig, homeFragment.prefsRepository);
                    languageCards.movies = mediaTitles3;
                    languageCards.fragmentManager = homeFragment.requireActivity();
                    homeFragment.castRecycler.setAdapter(languageCards);
                }
            } else {
                homeFragment.binding.castRowsLayout.setVisibility(8);
            }
        }
        // Sections 8, 11, 1 to 5, 12 and 9 are filled with no setting check, and this method never
        // changes their visibility.
        AppUtils.setupRecycler(homeFragment.binding.recyclerA, homeFragment.requireActivity(), homeFragment.rowAdapterA);
        MovieRowAdapter rowAdapterA = homeFragment.rowAdapterA;
        rowAdapterA.section8 = response.getSection8();
        rowAdapterA.notifyDataSetChanged();
        // The latest-episodes row also receives the fragment's settings, repository, config
        // provider and ad manager. It is shown only if the adapter has items after the refresh.
        AppUtils.setupRecycler(homeFragment.binding.episodesRecycler, homeFragment.requireActivity(), homeFragment.episodeAdapter);
        EpisodeAdapter episodeAdapter = homeFragment.episodeAdapter;
        FragmentActivity activity2 = homeFragment.requireActivity();
        List<MediaItem> items = response.latestEpisodes();
        AppSettings2 preferences = homeFragment.remoteConfig;
        ItemManager repository = homeFragment.apiService;
        AppSettings accountManager2 = homeFragment.configProvider;
        AdManager authStore = homeFragment.adManager;
        episodeAdapter.episodes = items;
        episodeAdapter.activity = activity2;
        episodeAdapter.preferences = preferences;
        episodeAdapter.repository = repository;
        episodeAdapter.accountManager = accountManager2;
        episodeAdapter.authStore = authStore;
        episodeAdapter.notifyDataSetChanged();
        if (episodeAdapter.getItemCount() == 0) {
            homeFragment.binding.episodesLayout.setVisibility(8);
            homeFragment.binding.episodesRecycler.setVisibility(8);
        } else {
            homeFragment.binding.episodesLayout.setVisibility(0);
            homeFragment.binding.episodesRecycler.setVisibility(0);
        }
        AppUtils.setupRecycler(homeFragment.binding.animesRecycler, homeFragment.requireActivity(), homeFragment.rowAdapterD);
        MovieRowAdapter rowAdapter = homeFragment.rowAdapterD;
        rowAdapter.section11 = response.getSection11();
        rowAdapter.notifyDataSetChanged();
        // page-by-page snapping for the header pager, tracked by the circle indicator
        androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        // attachToRecyclerView throws IllegalStateException if the list already has an
        // OnFlingListener, which the previous response's snap helper leaves installed. Clearing it
        // first lets every response attach a fresh helper.
        homeFragment.binding.secondRecycler.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(homeFragment.binding.secondRecycler);
        HomeActivityBinding binding = homeFragment.binding;
        CircleIndicator2 circleIndicator2 = binding.pageIndicator;
        RecyclerView recyclerView = binding.secondRecycler;
        circleIndicator2.attachToRecyclerView(recyclerView, snapHelper);
        // The first dots come from whatever adapter the pager holds now, giving 0 when there is
        // none. The selected position is -1 when there is no layout manager or no snapped child.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView;
        int snapPosition;
        if (layoutManager != null && (snapView = snapHelper.findSnapView(layoutManager)) != null) {
            snapPosition = layoutManager.getPosition(snapView);
        } else {
            snapPosition = -1;
        }
        circleIndicator2.createIndicators(itemCount, snapPosition);
        // The indicator's scroll listener is removed before it is added. Without this, a repeated
        // response would register it twice and each scroll would be handled twice.
        // The dots are reset to the wrapper's current count at position 0 before the new items
        // arrive. This count may still be the previous response's.
        homeFragment.binding.pageIndicator.createIndicators(homeFragment.adapterWrapper.getItemCount(), 0);
        // The wrapper is installed as the pager's adapter before its items are replaced. The
        // notifyDataSetChanged below then rebinds the pager with the filtered list.
        homeFragment.binding.secondRecycler.setAdapter(homeFragment.adapterWrapper);
        CastSessionHandler adapterWrapper = homeFragment.adapterWrapper;
        List<StreamInfo> streamInfos = response.getStreamInfos();
        FragmentActivity streamActivity = homeFragment.requireActivity();
        // Entries are removed through the iterator, which avoids the
        // ConcurrentModificationException that removing from the list inside the loop would throw.
        // This edits the list returned by getStreamInfos() in place. For example, with
        // hideStreaming 1 and types Streaming, Movie, Streaming, only the Movie entry remains.
        Iterator<StreamInfo> iterator = streamInfos.iterator();
        while (iterator.hasNext()) {
            // streaming entries are dropped when the settings hide them
            if (iterator.next().getType().equals("Streaming") && homeFragment.remoteConfig.getSettings().getHideStreaming() == 1) {
                iterator.remove();
            }
        }
        adapterWrapper.items = streamInfos;
        adapterWrapper.activity = streamActivity;
        adapterWrapper.prefs = homeFragment.prefs;
        adapterWrapper.apiService = homeFragment.apiService;
        adapterWrapper.accountManager = homeFragment.accountManager;
        adapterWrapper.remoteConfig = homeFragment.remoteConfig;
        adapterWrapper.sessionManager = homeFragment.sessionManager;
        adapterWrapper.authRepository = homeFragment.authRepository;
        adapterWrapper.userRepository = homeFragment.userRepository;
        adapterWrapper.homeFragment = homeFragment.homeFragment;
        adapterWrapper.settingsRepository = homeFragment.settingsRepository;
        adapterWrapper.notifyDataSetChanged();
        // The dots are rebuilt from the wrapper's count after the refresh, with position 0
        // selected. For example, 4 remaining entries give 4 dots with the first one active.
        homeFragment.binding.pageIndicator.createIndicators(homeFragment.adapterWrapper.getItemCount(), 0);
        // The flag is set, and the content replaces the progress bar, only after the header pager
        // has been filled.
        homeFragment.hasLoadedHeader = true;
        homeFragment.binding.scrollContainer.setVisibility(0);
        homeFragment.binding.progressBar.setVisibility(8);
        // Auto-rotation needs the setting at 1 and at least two pages, since one page has nothing
        // to rotate to. Every qualifying response restarts the rotation, sets a new
        // BannerItemAnimator and adds one more HomeScrollListener to the pager.
        if (homeFragment.remoteConfig.getSettings().getEnableAutoScroll() == 1 && homeFragment.adapterWrapper.getItemCount() > 1) {
            homeFragment.restartPageRotation();
            BannerItemAnimator itemAnimator = new BannerItemAnimator();
            homeFragment.binding.secondRecycler.setItemAnimator(itemAnimator);
            homeFragment.binding.secondRecycler.addOnScrollListener(new HomeScrollListener(homeFragment));
        }
        // hideLatest 1 hides the latest row outright. Otherwise the row is filled only when
        // showLatestStreaming is 1, and shown only if the adapter then has items.
        if (homeFragment.remoteConfig.getSettings().getHideLatest() == 1) {
            homeFragment.binding.reviewsLayout.setVisibility(8);
            homeFragment.binding.latestRecycler.setVisibility(8);
        } else {
            AppUtils.setupRecycler(homeFragment.binding.latestRecycler, homeFragment.requireActivity(), homeFragment.latestAdapter);
            if (homeFragment.remoteConfig.getSettings().getShowLatestStreaming() == 1) {
                LatestStreamingAdapter latestAdapter = homeFragment.latestAdapter;
                FragmentActivity latestActivity = homeFragment.requireActivity();
                latestAdapter.items = response.getStreamingItems();
                latestAdapter.activity = latestActivity;
                latestAdapter.notifyDataSetChanged();
                if (homeFragment.latestAdapter.getItemCount() == 0) {
                    homeFragment.binding.reviewsLayout.setVisibility(8);
                    homeFragment.binding.latestRecycler.setVisibility(8);
                } else {
                    homeFragment.binding.reviewsLayout.setVisibility(0);
                    homeFragment.binding.latestRecycler.setVisibility(0);
                }
            } else {
                homeFragment.binding.reviewsLayout.setVisibility(8);
                homeFragment.binding.latestRecycler.setVisibility(8);
            }
        }
        AppUtils.setupRecycler(homeFragment.binding.recyclerT, homeFragment.requireActivity(), homeFragment.rowAdapterT);
        MovieRowAdapter rowAdapterT = homeFragment.rowAdapterT;
        rowAdapterT.section1 = response.getSection1();
        rowAdapterT.notifyDataSetChanged();
        AppUtils.setupRecycler(homeFragment.binding.recyclerU, homeFragment.requireActivity(), homeFragment.rowAdapterU);
        MovieRowAdapter rowAdapterU = homeFragment.rowAdapterU;
        rowAdapterU.section2 = response.getSection2();
        rowAdapterU.notifyDataSetChanged();
        AppUtils.setupRecycler(homeFragment.binding.recyclerV, homeFragment.requireActivity(), homeFragment.rowAdapterV);
        MovieRowAdapter rowAdapterV = homeFragment.rowAdapterV;
        rowAdapterV.section3 = response.getSection3();
        rowAdapterV.notifyDataSetChanged();
        AppUtils.setupRecycler(homeFragment.binding.recyclerW, homeFragment.requireActivity(), homeFragment.rowAdapterW);
        MovieRowAdapter rowAdapterW = homeFragment.rowAdapterW;
        rowAdapterW.section4 = response.getSection4();
        rowAdapterW.notifyDataSetChanged();
        AppUtils.setupRecycler(homeFragment.binding.recyclerX, homeFragment.requireActivity(), homeFragment.rowAdapterX);
        MovieRowAdapter rowAdapterX = homeFragment.rowAdapterX;
        rowAdapterX.section5 = response.getSection5();
        rowAdapterX.notifyDataSetChanged();
        AppUtils.setupRecycler(homeFragment.binding.rowRecyclerY, homeFragment.requireActivity(), homeFragment.rowAdapterY);
        // Section 6 is tied to the series setting. A value of 0 hides its list and container, and
        // any other value fills the adapter without touching visibility.
        if (homeFragment.remoteConfig.getSettings().getShowSeries().intValue() == 0) {
            homeFragment.binding.rowRecyclerY.setVisibility(8);
            homeFragment.binding.rowContainerY.setVisibility(8);
        } else {
            MovieRowAdapter rowAdapterY = homeFragment.rowAdapterY;
            rowAdapterY.section6 = response.getSection6();
            rowAdapterY.notifyDataSetChanged();
        }
        AppUtils.setupRecycler(homeFragment.binding.rowRecyclerZ, homeFragment.requireActivity(), homeFragment.rowAdapterZ);
        MovieRowAdapter rowAdapterZ = homeFragment.rowAdapterZ;
        rowAdapterZ.section7 = response.getSection7();
        rowAdapterZ.notifyDataSetChanged();
        // Section 7 is hidden only when it is empty. A later non-empty response shows it again.
        if (rowAdapterZ.getItemCount() == 0) {
            homeFragment.binding.rowRecyclerZ.setVisibility(8);
            homeFragment.binding.tabLayout.setVisibility(8);
        } else {
            homeFragment.binding.rowRecyclerZ.setVisibility(View.VISIBLE);
            homeFragment.binding.tabLayout.setVisibility(View.VISIBLE);
        }
        // Sections 12 and 9 close the pass, filled like the other unconditional rows.
        AppUtils.setupRecycler(homeFragment.binding.recyclerE, homeFragment.requireActivity(), homeFragment.rowAdapterE);
        MovieRowAdapter rowAdapterE = homeFragment.rowAdapterE;
        rowAdapterE.section12 = response.getSection12();
        rowAdapterE.notifyDataSetChanged();
        AppUtils.setupRecycler(homeFragment.binding.recyclerB, homeFragment.requireActivity(), homeFragment.rowAdapterB);
        MovieRowAdapter rowAdapterB = homeFragment.rowAdapterB;
        rowAdapterB.section9 = response.getSection9();
        rowAdapterB.notifyDataSetChanged();
    }

    @Override
    public final void onError(Throwable e) {
        this.homeFragment.featureFlags.loading.set(Boolean.FALSE);
    }
}
