/*
 * Implements the database by building the invalidation tracker and open delegate that Room asks
 * for, clearing all nine tables together, and handing out one lazily created DAO per accessor.
 * Every accessor uses double-checked locking on this object with a volatile field. Concurrent
 * first calls therefore construct a single instance, and later calls read the field without
 * locking. Each DAO is constructed with this database, so all of them share its connection and
 * invalidation tracking.
 */
package com.elsator.data.local;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.ApiClient;
import app.dao.DataSource;
import app.dao.DaoHolder;
import dao.DownloadDao;
import app.dao.HistoryDaoImpl;
import app.dao.LocalDao;
import app.dao.NotificationDao;
import app.dao.ResumeDao;
import dao.ResumeDaoImpl;
import app.dao.RowLoader;
import dao.RowLoaderImpl;
import app.dao.SearchDaoImpl;
import dao.SeriesDao;
import app.dao.SeriesDaoImpl;
import app.dao.StreamDao;
import app.dao.StreamDao2;
import app.dao.StreamDaoImpl;
import app.dao.SearchDao;

import delegate.EasyPlexOpenDelegate;

import androidx.room.RoomOpenDelegate;
import androidx.room.InvalidationTracker;

public final class EasyPlexDatabase_Impl extends EasyPlexDatabase {

    /**
     * Cached DAO instances stay null until their accessor first runs. They are volatile so that a
     * thread taking the unlocked fast path still sees a fully constructed object published by
     * another thread.
     */
    public volatile NotificationDao searchDao;

    public volatile SearchDaoImpl animeDao;

    public volatile DaoHolder historyDao;

    public volatile ResumeDaoImpl notificationDao;

    public volatile StreamDaoImpl resumeDao;

    public volatile LocalDao homeDao;

    public volatile HistoryDaoImpl seriesDao;

    public volatile SeriesDaoImpl downloadDao;

    public volatile RowLoaderImpl streamDao;

    /**
     * No automatic migrations are declared. The map argument is ignored, and a fresh empty list is
     * returned on each call.
     */
    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each of the nine DAO interfaces to an empty list, stating that none needs a type
     * converter passed to its constructor. All entries share the same immutable empty list, so
     * callers must not add to it.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        List list = Collections.EMPTY_LIST;
        map.put(ApiClient.class, list);
        map.put(DownloadDao.class, list);
        map.put(DataSource.class, list);
        map.put(RowLoader.class, list);
        map.put(SeriesDao.class, list);
        map.put(StreamDao.class, list);
        map.put(ResumeDao.class, list);
        map.put(SearchDao.class, list);
        map.put(StreamDao2.class, list);
        return map;
    }

    /**
     * Registers the nine table names so that writes to any of them notify observers. The two empty
     * maps mean there are no shadow tables and no views mapped to tables.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "movies", "series", "animes", "download", "history", "stream", "resume", "seach_history", "notifications");
    }

    /**
     * Room calls this while opening the database, and the returned delegate gets this instance.
     */
    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new EasyPlexOpenDelegate(this);
    }

    /**
     * Empties the same nine tables the tracker watches, in a single performClear call.
     */
    @Override
    public final void clearAllTables() {
        super.performClear(false, "movies", "series", "animes", "download", "history", "stream", "resume", "seach_history", "notifications");
    }

    @Override
    public final ApiClient getHomeDao() {
        LocalDao dao;
        // The fast path reads the volatile field without locking. Once the DAO exists, every later
        // call returns here.
        if (this.homeDao != null) {
            return this.homeDao;
        }
        synchronized (this) {
            // The field is checked again under the lock because another thread may have created
            // the DAO between the first check and acquiring the lock. This way two racing threads
            // still build only one LocalDao.
            if (this.homeDao == null) {
                this.homeDao = new LocalDao(this);
            }
            // The value is copied to a local inside the block so the return does not read the
            // field a second time.
            dao = this.homeDao;
        }
        return dao;
    }

    /**
     * Same double-checked pattern, caching a HistoryDaoImpl in seriesDao and returning it as
     * SeriesDao.
     */
    @Override
    public final SeriesDao getSeriesDao() {
        HistoryDaoImpl historyDaoImpl;
        if (this.seriesDao != null) {
            return this.seriesDao;
        }
        synchronized (this) {
            if (this.seriesDao == null) {
                this.seriesDao = new HistoryDaoImpl(this);
            }
            historyDaoImpl = this.seriesDao;
        }
        return historyDaoImpl;
    }

    @Override
    public final SearchDao getAnimeDao() {
        SearchDaoImpl searchDaoImpl;
        if (this.animeDao != null) {
            return this.animeDao;
        }
        synchronized (this) {
            if (this.animeDao == null) {
                this.animeDao = new SearchDaoImpl(this);
            }
            searchDaoImpl = this.animeDao;
        }
        return searchDaoImpl;
    }

    /**
     * Same pattern, caching a SeriesDaoImpl in downloadDao and returning it as DownloadDao.
     */
    @Override
    public final DownloadDao getDownloadDao() {
        SeriesDaoImpl seriesDaoImpl;
        if (this.downloadDao != null) {
            return this.downloadDao;
        }
        synchronized (this) {
            if (this.downloadDao == null) {
                this.downloadDao = new SeriesDaoImpl(this);
            }
            seriesDaoImpl = this.downloadDao;
        }
        return seriesDaoImpl;
    }

    @Override
    public final DataSource getHistoryDao() {
        DaoHolder daoHolder;
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new DaoHolder(this);
            }
            daoHolder = this.historyDao;
        }
        return daoHolder;
    }

    @Override
    public final StreamDao getResumeDao() {
        StreamDaoImpl streamDaoImpl;
        if (this.resumeDao != null) {
            return this.resumeDao;
        }
        synchronized (this) {
            if (this.resumeDao == null) {
                this.resumeDao = new StreamDaoImpl(this);
            }
            streamDaoImpl = this.resumeDao;
        }
        return streamDaoImpl;
    }

    @Override
    public final ResumeDao getNotificationDao() {
        ResumeDaoImpl resumeDaoImpl;
        if (this.notificationDao != null) {
            return this.notificationDao;
        }
        synchronized (this) {
            if (this.notificationDao == null) {
                this.notificationDao = new ResumeDaoImpl(this);
            }
            resumeDaoImpl = this.notificationDao;
        }
        return resumeDaoImpl;
    }

    /**
     * Same pattern, caching a NotificationDao in searchDao and returning it as StreamDao2.
     */
    @Override
    public final StreamDao2 getSearchDao() {
        NotificationDao notificationDao;
        if (this.searchDao != null) {
            return this.searchDao;
        }
        synchronized (this) {
            if (this.searchDao == null) {
                this.searchDao = new NotificationDao(this);
            }
            notificationDao = this.searchDao;
        }
        return notificationDao;
    }

    @Override
    public final RowLoader getStreamDao() {
        RowLoaderImpl streamDaoImpl;
        if (this.streamDao != null) {
            return this.streamDao;
        }
        synchronized (this) {
            if (this.streamDao == null) {
                this.streamDao = new RowLoaderImpl(this);
            }
            streamDaoImpl = this.streamDao;
        }
        return streamDaoImpl;
    }
}
