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

/**
 * Assembles an ItemManager: the first thirteen providers feed the constructor, and the rest are
 * applied as field assignments afterwards.
 */
public final class ItemManagerFactory implements bf.d_2 {
    public final bf.h_2<ApiClient> databaseProvider;
    public final bf.h_2<RemoteDao> remoteDaoProvider;
    public final bf.h_2<Repository> repositoryProvider;
    public final bf.h_2<Repository> clientProvider;
    public final bf.h_2<SeriesDao> daoProvider;
    public final bf.h_2<StreamDao> queryProvider;
    public final bf.h_2<ItemDatabase> schedulerProvider;
    public final bf.h_2<DownloadDao> mapperProvider;
    public final bf.h_2<DataSource> pageSourceProvider;
    public final bf.h_2<Logger> loggerProvider;
    public final bf.h_2<StreamAdapter> adapterProvider;
    public final bf.h_2<SharedPreferences> prefsProvider;
    public final bf.h_2<ResumeDao> storeProvider;
    public final bf.h_2<Repository> clientSecondProvider;
    public final bf.h_2<Repository> remoteSourceProvider;
    public final bf.h_2<AppSettings2> sessionProvider;
    public final bf.h_2<AdManager> profileProvider;
    public final bf.h_2<StateHolder> stateHolderProvider;
    public final bf.h_2<Repository> localSourceProvider;
    public final bf.h_2<Logger> loggerSecondProvider;
    public final bf.h_2<String> tokenProvider;
    public final bf.h_2<String> stringProvider;
    public final bf.h_2<Repository> syncSourceProvider;
    public final bf.h_2<Repository> lookupSourceProvider;
    public final bf.h_2<Clock> clockProvider;
    public final bf.h_2<Repository> backupSourceProvider;
    public final bf.h_2<SharedPreferences> prefsSecondProvider;

    /**
     * Every provider must be supplied in this exact order, because several share a type, such as
     * Repository, Logger, String and SharedPreferences, and swapping two of them would still
     * compile.
     */
    public ItemManagerFactory(bf.h_2<ApiClient> databaseProvider, bf.h_2<RemoteDao> remoteDaoProvider, bf.h_2<Repository> repositoryProvider, bf.h_2<Repository> clientProvider, bf.h_2<SeriesDao> daoProvider, bf.h_2<StreamDao> queryProvider, bf.h_2<ItemDatabase> schedulerProvider, bf.h_2<DownloadDao> mapperProvider, bf.h_2<DataSource> pageSourceProvider, bf.h_2<Logger> loggerProvider, bf.h_2<StreamAdapter> adapterProvider, bf.h_2<SharedPreferences> prefsProvider, bf.h_2<ResumeDao> storeProvider, bf.h_2<Repository> clientSecondProvider, bf.h_2<Repository> remoteSourceProvider, bf.h_2<AppSettings2> sessionProvider, bf.h_2<AdManager> profileProvider, bf.h_2<StateHolder> stateHolderProvider, bf.h_2<Repository> localSourceProvider, bf.h_2<Logger> loggerSecondProvider, bf.h_2<String> tokenProvider, bf.h_2<String> stringProvider, bf.h_2<Repository> syncSourceProvider, bf.h_2<Repository> lookupSourceProvider, bf.h_2<Clock> clockProvider, bf.h_2<Repository> backupSourceProvider, bf.h_2<SharedPreferences> prefsSecondProvider) {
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
        // The constructor's client, logger and prefs are overwritten below by second providers, so
        // those constructor values are never the ones that stay.
        ItemManager manager = new ItemManager(database, remoteDao, repository, client, dao, query, scheduler, mapper, pageSource, logger, adapter, prefs, store);
        // Replaces the client given to the constructor.
        manager.client = this.clientSecondProvider.get();
        manager.remoteSource = this.remoteSourceProvider.get();
        manager.session = this.sessionProvider.get();
        manager.profile = this.profileProvider.get();
        // The StateHolder provider is invoked but its value is unused, as is the String from
        // stringProvider below.
        StateHolder stateHolder = this.stateHolderProvider.get();
        manager.localSource = this.localSourceProvider.get();
        // Replaces the logger from the constructor, so logging uses the second logger.
        manager.logger = this.loggerSecondProvider.get();
        manager.token = this.tokenProvider.get();
        String s = this.stringProvider.get();
        manager.syncSource = this.syncSourceProvider.get();
        manager.lookupSource = this.lookupSourceProvider.get();
        manager.clock = this.clockProvider.get();
        manager.backupSource = this.backupSourceProvider.get();
        // Replaces the SharedPreferences from the constructor as well; this assignment must stay
        // last if later code depends on these prefs.
        manager.prefs = this.prefsSecondProvider.get();
        return manager;
    }
}
