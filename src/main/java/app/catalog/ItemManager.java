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
    public final ResumeDao store;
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
    /** The backend (= repository) under the names the detail screens call it by (details, comments, credits, favourites). */
    public final Repository api;
    public final Repository apiHandler;
    public final Repository tmdbApi;
    public final Repository commentsApi;
    public final Repository remoteRepository;

    public ItemManager(ApiClient database, RemoteDao remoteDao, Repository repository, Repository client, SeriesDao dao, StreamDao query, ItemDatabase scheduler, DownloadDao mapper, DataSource pageSource, Logger logger, StreamAdapter adapter, SharedPreferences prefs, ResumeDao store) {
        // Creates a LiveData that is never stored.
        new MutableLiveData<>();
        this.database = database;
        this.remoteDao = remoteDao;
        this.dao = dao;
        this.query = query;
        this.repository = repository;
        this.client = client;
        this.logger = logger;
        this.scheduler = scheduler;
        this.mapper = mapper;
        this.pageSource = pageSource;
        this.adapter = adapter;
        this.prefs = prefs;
        this.store = store;
        this.historyDao = dao;
        this.api = repository;
        this.apiHandler = repository;
        this.tmdbApi = repository;
        this.commentsApi = repository;
        this.remoteRepository = repository;
        this.sharedPreferences = prefs;
    }

    public final void removeEntry(SerieItem series) {
        dao.deleteHistory(Integer.parseInt(series.getId()));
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
}
