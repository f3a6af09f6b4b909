/*
 * Declares the Room database as an abstract class with nine abstract accessors, each returning one
 * data-access object. Room's generated subclass supplies the bodies, and callers obtain every DAO
 * only through these methods.
 */
package com.elsator.data.local;

import app.dao.ApiClient;
import app.dao.DataSource;
import dao.DownloadDao;
import app.dao.RowLoader;
import app.dao.ResumeDao;
import app.dao.SearchDao;
import dao.SeriesDao;
import app.dao.StreamDao;
import app.dao.StreamDao2;

import androidx.room.RoomDatabase;

public abstract class EasyPlexDatabase extends RoomDatabase {

    public abstract ApiClient getHomeDao();
    public abstract SeriesDao getSeriesDao();
    public abstract SearchDao getAnimeDao();
    public abstract DownloadDao getDownloadDao();
    public abstract DataSource getHistoryDao();
    public abstract StreamDao getResumeDao();
    public abstract StreamDao2 getSearchDao();
    public abstract RowLoader getStreamDao();
    public abstract ResumeDao getNotificationDao();
}
