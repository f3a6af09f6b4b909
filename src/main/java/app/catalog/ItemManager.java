package app.catalog;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import account.Account;
import app.dao.ApiClient;
import app.dao.DataSource;
import dao.SeriesDao;
import app.dao.ItemDatabase;
import app.dao.ResumeDao;
import app.dao.RemoteDao;
import app.dao.StreamAdapter;
import app.dao.StreamDao;
import dao.DownloadDao;
import logging.Logger;
import media.MediaStub;
import media.MediaTitle;
import media.SerieItem;
import app.network.Repository;
import requests.MediaRequest;
import settings.AdManager;
import settings.AppSettings2;
import timing.Clock;

/**
 * Central access point for item storage and for account and title queries; most Repository fields
 * are filled in by ItemManagerFactory after construction.
 */
public final class ItemManager {
    public final SeriesDao dao;
    public final StreamDao query;
    public final Repository repository;
    /** The backend under the name the anime rows' report button calls it (app.listeners.MultiActionClickListener). */
    public final Repository apiService;
    public final ResumeDao store;
    /** The resume store and the backend under the names the series screen's continue-watching block reads them (= store, repository). */
    public final ResumeDao localStore;
    public final Repository remoteApi;
    public final StreamAdapter adapter;
    public final DataSource pageSource;
    public final ApiClient database;
    public Repository client;
    public final ItemDatabase scheduler;
    public final DownloadDao mapper;
    public final RemoteDao remoteDao;
    public String token;
    public SharedPreferences prefs;
    public Repository remoteSource;
    public Logger logger;
    public Repository localSource;
    public Clock clock;
    public Repository syncSource;
    public Repository lookupSource;
    public Repository backupSource;
    public AppSettings2 session;
    public AdManager profile;
    // The purchase-code status service HomeFragment checks, and the code it sends.
    public app.network.StatusService statusService;
    public String statusKey;
    /** The history DAO (= dao), under the name the detail screens' resume check reads. */
    public final SeriesDao historyDao;
    /** The app preferences (= prefs), under the name the detail screens read. */
    public SharedPreferences sharedPreferences;
    /** The backend (= repository) under the names the detail screens call it by (details, credits, favourites); commentsApi is the client. */
    public final Repository api;
    public final Repository apiHandler;
    public final Repository tmdbApi;
    public final Repository commentsApi;
    public final Repository remoteRepository;
    /** The anime favourites store (= pageSource) and the history DAO (= dao) under the anime screen's names. */
    public final DataSource favoritesDao;
    public final SeriesDao mediaDao;
    /** The backend (= repository) under the name the anime screen's favourite check calls it by. */
    public final Repository authApi;
    /** The backend (= repository) under the name the favourites rows call it by. */
    public final Repository service;
    /** The account id the streaming list is keyed by (SeriesLoadObserver sets it, sources.ItemSource maps it). */
    public final MutableLiveData<String> tokenLiveData = new MutableLiveData<>();

    public ItemManager(ApiClient database, RemoteDao remoteDao, Repository repository, Repository client, SeriesDao dao, StreamDao query, ItemDatabase scheduler, DownloadDao mapper, DataSource pageSource, Logger logger, StreamAdapter adapter, SharedPreferences prefs, ResumeDao store) {
        // Creates a LiveData that is never stored.
        new MutableLiveData<>();
        this.database = database;
        this.remoteDao = remoteDao;
        this.dao = dao;
        this.query = query;
        this.repository = repository;
        this.apiService = repository;
        this.client = client;
        this.logger = logger;
        this.scheduler = scheduler;
        this.mapper = mapper;
        this.pageSource = pageSource;
        this.adapter = adapter;
        this.prefs = prefs;
        this.store = store;
        this.localStore = store;
        this.remoteApi = repository;
        this.historyDao = dao;
        this.api = repository;
        this.apiHandler = repository;
        this.requestInterface = repository;
        this.tmdbApi = repository;
        // Comments are posted as the signed-in user: through the client that signs each request.
        this.commentsApi = client;
        this.remoteRepository = repository;
        this.sharedPreferences = prefs;
        this.favoritesDao = pageSource;
        this.mediaDao = dao;
        this.authApi = repository;
        this.service = repository;
        this.settings = prefs != null ? new AppSettings2(prefs) : null;
        this.settingsManager = this.settings;
    }

    /** The settings (= settings) under the name the movie screen's credits request reads. */
    public final AppSettings2 settingsManager;

    /** The stored settings over this repository's preferences (the view models read the {code} as settings.getProfile().id). */
    public final AppSettings2 settings;

    public final void removeEntry(SerieItem series) {
        dao.deleteHistory(Integer.parseInt(series.getId()));
    }

    /** Keeps a title's watch-history row (the continue-watching row of Home lists them). */
    public final void addHistory(SerieItem series) {
        dao.saveResume(series);
    }

    public final io.reactivex.rxjava3.core.Observable<Account> fetchAccount() {
        // Depends on session, which is set only by the factory after construction; a null session
        // throws.
        String s1 = session.getSettings().id;
        return repository.fetchAccount(s1);
    }
    public final io.reactivex.rxjava3.core.Observable<MediaTitle> fetchItems(String query) {
        String s1 = session.getSettings().getQueryParam();
        return repository.getSeriesDetail(query, s1);
    }
    /** An anime episode with its stream sources, as the home anime-episode row's tap asks for it (handlers2 ClickActionDispatcher2 kind 3 -> CastOptionHost). */
    public final io.reactivex.rxjava3.core.Observable<responses.SerieResponse> fetchMedia(String episodeId) {
        return repository.getAnimeEpisodeDetail(episodeId, session.getSettings().getQueryParam());
    }
    /** A series episode with its stream sources, as a continue-watching row plays it (MovieListAdapter.RewardHandler.onAdFinished). */
    public final io.reactivex.rxjava3.core.Observable<responses.SerieResponse> fetchSeriesEpisode(String episodeId) {
        return repository.getSeriesEpisodeDetail(episodeId, session.getSettings().getQueryParam());
    }
    /** An anime by id, as a history row opens it (GoProListener type 2 -> AnimeDetailsNavigator). */
    public final io.reactivex.rxjava3.core.Observable<MediaTitle> getAnime(String animeId) {
        return repository.getAnimeDetail(animeId, session.getSettings().getQueryParam());
    }
    /** A series by id (= fetchItems), as the latest-episodes row's poster tap asks for it. */
    public final io.reactivex.rxjava3.core.Observable<MediaTitle> requestById(String id) {
        return fetchItems(id);
    }
    /** A series by id (= fetchItems), as the home rows' episode tap asks for it (EpisodeResultCallback plays its first episode). */
    public final io.reactivex.rxjava3.core.Observable<MediaTitle> loadById(String id) {
        return fetchItems(id);
    }
    /** An anime by id (= getAnime), as a grid cell's cast menu looks it up. */
    public final io.reactivex.rxjava3.core.Observable<MediaTitle> fetchAnime(String animeId) {
        return getAnime(animeId);
    }
    /** A series by id (= getSerie), as a grid cell's cast menu looks it up. */
    public final io.reactivex.rxjava3.core.Observable<MediaTitle> fetchSerie(String id) {
        return getSerie(id);
    }
    /** A series by id (= fetchItems), as the home episode rows' genre button opens its details. */
    public final io.reactivex.rxjava3.core.Observable<MediaTitle> getSerie(String id) {
        return fetchItems(id);
    }
    /** The same request under the name the episode rows' stream button uses. */
    public final io.reactivex.rxjava3.core.Observable<MediaTitle> fetchStreams(String id) {
        return fetchItems(id);
    }
    /** A movie by id (the player's related-movies row: MediaPlayCallback plays the fetched title). */
    public final io.reactivex.rxjava3.core.Observable<MediaTitle> fetchMovie(String id) {
        String s1 = session.getSettings().getQueryParam();
        return repository.getMediaDetail(id, s1);
    }
    /** A live stream by id with its links (getStreamDetail), as the featured stream rows' tap asks for it (StreamResultHandler plays it). */
    public final io.reactivex.rxjava3.core.Observable<MediaTitle> getStream(String id) {
        return repository.getStreamDetail(id, session.getSettings().getQueryParam());
    }
    /** A series' comments (getSeriesDetailComments; {code} second), as the series screen loads its comment count (ConsumerCallback). */
    public final io.reactivex.rxjava3.core.Observable<responses.SerieResponse> loadResumeMark(int serieId, String code) {
        return repository.getSeriesDetailComments(serieId, code);
    }
    /**
     * Passes the whole session object, not just a value read from it, so the request sees whatever
     * state the session holds.
     */
    public final MediaRequest createRequest(String id, boolean flag, boolean flag2) {
        return new MediaRequest(id, session, flag, flag2);
    }
    public final void deleteItem(MediaTitle item) {
        // Logs the title before removal, so item must be non-null.
        Object[] objArr = {item.getTitle()};
        timber.log.Timber.i("Removing %s to database", objArr);
        database.removeMovie(item);
    }
    public final void deleteGroup(MediaStub stub) {
        Object[] objArr = {stub.getTitle()};
        timber.log.Timber.i("Removing %s to database", objArr);
        mapper.removeSeries(stub);
    }

    /** Whether the series is in the local watchlist (the series screen's name for mapper.hasSeries). */
    public final boolean isFavorite(int seriesId) {
        return mapper.hasSeries(seriesId);
    }

    /** The history entry of the title (the series screen's resume row; = dao.getHistoryEntry). */
    public final androidx.lifecycle.LiveData watchStatus(int id, String value) {
        return dao.getHistoryEntry(id, value);
    }

    /** Stores the title in the local database (the favourites that deleteItem removes from). */
    public final void store(MediaTitle item) {
        database.addMovie(item);
    }

    // The API and settings under the names the upcoming screens read.
    public Repository getApi() {
        return repository;
    }

    public Repository getApiHandler() {
        return repository;
    }

    /** A settings holder over this repository's preferences. */
    public AppSettings2 getSettingsManager() {
        return new AppSettings2(prefs);
    }

    /** The stored notifications (Home subscribes to them); set where the database is at hand (ItemManagerFactory). */
    public NotificationSource sourcesService;

    /** The backend service (= repository) under the name the home episode rows' subscribe button uses. */
    public final Repository requestInterface;

    /** The stored record of a downloaded title by its media id (a finished download's tap: StatusClickListener). */
    public final app.dao.DownloadLookup downloadScheduler = new app.dao.DownloadLookup(this);

    /** A series by id with its seasons (= fetchItems), as the player's next-titles row fetches it (ClickActionDispatcher2 kind 1). */
    public final io.reactivex.rxjava3.core.Observable<MediaTitle> fetchStream(String id) {
        return fetchItems(id);
    }
}
