/*
 * Assembles an ItemManager in two steps: the first thirteen providers feed its constructor, then
 * the rest fill its public fields. Some of those overwrite values the constructor stored. The
 * constructor derives alias fields such as commentsApi, sharedPreferences and settings from its
 * own arguments, so those keep the first instances while client, logger and prefs end up holding
 * the second ones. The session field is assigned only in get(), and ItemManager's fetch methods
 * read session.getSettings(). A manager can make requests only once get() has run to the end.
 */
package app.catalog;

import android.content.SharedPreferences;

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
import app.network.Repository;
import settings.AdManager;
import settings.AppSettings2;
import settings.StateHolder;
import timing.Clock;

public final class ItemManagerFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ApiClient> databaseProvider;
    public final javax.inject.Provider<RemoteDao> remoteDaoProvider;
    public final javax.inject.Provider<Repository> repositoryProvider;
    public final javax.inject.Provider<Repository> clientProvider;
    public final javax.inject.Provider<SeriesDao> daoProvider;
    public final javax.inject.Provider<StreamDao> queryProvider;
    public final javax.inject.Provider<ItemDatabase> schedulerProvider;
    public final javax.inject.Provider<DownloadDao> mapperProvider;
    public final javax.inject.Provider<DataSource> pageSourceProvider;
    public final javax.inject.Provider<Logger> loggerProvider;
    public final javax.inject.Provider<StreamAdapter> adapterProvider;
    public final javax.inject.Provider<SharedPreferences> prefsProvider;
    public final javax.inject.Provider<ResumeDao> storeProvider;
    public final javax.inject.Provider<Repository> clientSecondProvider;
    public final javax.inject.Provider<Repository> remoteSourceProvider;
    public final javax.inject.Provider<AppSettings2> sessionProvider;
    public final javax.inject.Provider<AdManager> profileProvider;
    public final javax.inject.Provider<StateHolder> stateHolderProvider;
    public final javax.inject.Provider<Repository> localSourceProvider;
    public final javax.inject.Provider<Logger> loggerSecondProvider;
    public final javax.inject.Provider<String> tokenProvider;
    public final javax.inject.Provider<String> stringProvider;
    public final javax.inject.Provider<Repository> syncSourceProvider;
    public final javax.inject.Provider<Repository> lookupSourceProvider;
    public final javax.inject.Provider<Clock> clockProvider;
    public final javax.inject.Provider<Repository> backupSourceProvider;
    public final javax.inject.Provider<SharedPreferences> prefsSecondProvider;

    /**
     * Each argument is stored in the field of the same name. get() calls each provider once, so
     * every get() builds a separate ItemManager around whatever those providers return.
     */
    public ItemManagerFactory(javax.inject.Provider<ApiClient> databaseProvider, javax.inject.Provider<RemoteDao> remoteDaoProvider, javax.inject.Provider<Repository> repositoryProvider, javax.inject.Provider<Repository> clientProvider, javax.inject.Provider<SeriesDao> daoProvider, javax.inject.Provider<StreamDao> queryProvider, javax.inject.Provider<ItemDatabase> schedulerProvider, javax.inject.Provider<DownloadDao> mapperProvider, javax.inject.Provider<DataSource> pageSourceProvider, javax.inject.Provider<Logger> loggerProvider, javax.inject.Provider<StreamAdapter> adapterProvider, javax.inject.Provider<SharedPreferences> prefsProvider, javax.inject.Provider<ResumeDao> storeProvider, javax.inject.Provider<Repository> clientSecondProvider, javax.inject.Provider<Repository> remoteSourceProvider, javax.inject.Provider<AppSettings2> sessionProvider, javax.inject.Provider<AdManager> profileProvider, javax.inject.Provider<StateHolder> stateHolderProvider, javax.inject.Provider<Repository> localSourceProvider, javax.inject.Provider<Logger> loggerSecondProvider, javax.inject.Provider<String> tokenProvider, javax.inject.Provider<String> stringProvider, javax.inject.Provider<Repository> syncSourceProvider, javax.inject.Provider<Repository> lookupSourceProvider, javax.inject.Provider<Clock> clockProvider, javax.inject.Provider<Repository> backupSourceProvider, javax.inject.Provider<SharedPreferences> prefsSecondProvider) {
        this.databaseProvider = databaseProvider;
        this.remoteDaoProvider = remoteDaoProvider;
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.daoProvider = daoProvider;
        this.queryProvider = queryProvider;
        this.schedulerProvider = schedulerProvider;
        this.mapperProvider = mapperProvider;
        this.pageSourceProvider = pageSourceProvider;
        this.loggerProvider = loggerProvider;
        this.adapterProvider = adapterProvider;
        this.prefsProvider = prefsProvider;
        this.storeProvider = storeProvider;
        this.clientSecondProvider = clientSecondProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
        this.stateHolderProvider = stateHolderProvider;
        this.localSourceProvider = localSourceProvider;
        this.loggerSecondProvider = loggerSecondProvider;
        this.tokenProvider = tokenProvider;
        this.stringProvider = stringProvider;
        this.syncSourceProvider = syncSourceProvider;
        this.lookupSourceProvider = lookupSourceProvider;
        this.clockProvider = clockProvider;
        this.backupSourceProvider = backupSourceProvider;
        this.prefsSecondProvider = prefsSecondProvider;
    }

    @Override
    public final Object get() {
        // These thirteen values are passed by position, so their order must match the ItemManager
        // constructor's parameters. repository and client are both Repository, so swapping them
        // would still compile.
        ApiClient database = this.databaseProvider.get();
        RemoteDao remoteDao = this.remoteDaoProvider.get();
        Repository repository = this.repositoryProvider.get();
        Repository client = this.clientProvider.get();
        SeriesDao dao = this.daoProvider.get();
        StreamDao query = this.queryProvider.get();
        ItemDatabase scheduler = this.schedulerProvider.get();
        DownloadDao mapper = this.mapperProvider.get();
        DataSource pageSource = this.pageSourceProvider.get();
        Logger logger = this.loggerProvider.get();
        StreamAdapter adapter = this.adapterProvider.get();
        SharedPreferences prefs = this.prefsProvider.get();
        ResumeDao store = this.storeProvider.get();
        // Inside the constructor, settings and settingsManager are built over this first prefs,
        // and commentsApi is set to this first client.
        ItemManager manager = new ItemManager(database, remoteDao, repository, client, dao, query, scheduler, mapper, pageSource, logger, adapter, prefs, store);
        // This replaces client, but commentsApi keeps the instance given to the constructor, so
        // the two may differ.
        manager.client = this.clientSecondProvider.get();
        manager.remoteSource = this.remoteSourceProvider.get();
        // Until this line session is null, and any fetch method on the manager would throw
        // NullPointerException.
        manager.session = this.sessionProvider.get();
        manager.profile = this.profileProvider.get();
        StateHolder stateHolder = this.stateHolderProvider.get();
        manager.localSource = this.localSourceProvider.get();
        manager.logger = this.loggerSecondProvider.get();
        // This fills token, which the constructor leaves null.
        manager.token = this.tokenProvider.get();
        String s = this.stringProvider.get();
        // syncSource, lookupSource, backupSource and clock are filled only here; the constructor
        // leaves them null.
        manager.syncSource = this.syncSourceProvider.get();
        manager.lookupSource = this.lookupSourceProvider.get();
        manager.clock = this.clockProvider.get();
        manager.backupSource = this.backupSourceProvider.get();
        // This replaces prefs after the constructor built settings over the earlier instance.
        // getSettingsManager() makes a new AppSettings2 over this one, while settings,
        // settingsManager and sharedPreferences still use the first. The two can therefore read
        // different preferences when the two providers return different objects.
        manager.prefs = this.prefsSecondProvider.get();
        return manager;
    }
}
