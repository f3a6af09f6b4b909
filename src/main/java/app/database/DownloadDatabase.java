package app.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The download manager's Room database (downloads.db): the tables the download-manager adapters
 * and readers of this package bind and read (DownloadInfo, DownloadPiece, download_info_headers,
 * BrowserBookmark, UserAgent). downloadDao() and bookmarkDao() hand out its DAOs; Room builds it
 * as DownloadDatabase_Impl (tables, invalidation tracker).
 */
public abstract class DownloadDatabase extends RoomDatabase {
    public static final String NAME = "downloads.db";
    static final String[] TABLES = {"DownloadInfo", "DownloadPiece", "download_info_headers", "BrowserBookmark", "UserAgent"};
    static final String IDENTITY_HASH = "3b9e6d2a7c1f4e8a9d0b5c6e7f8a1b2c";

    private static volatile DownloadDatabase instance;
    private volatile AppDatabase2 downloadDao;
    private volatile AppDatabase bookmarkDao;
    private volatile StreamingItemClickListener userAgentDao;

    public static DownloadDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), DownloadDatabase.class, NAME).build();
                }
            }
        }
        return instance;
    }

    public AppDatabase2 downloadDao() {
        if (downloadDao == null) {
            synchronized (this) {
                if (downloadDao == null) {
                    downloadDao = new AppDatabase2(this);
                }
            }
        }
        return downloadDao;
    }

    public AppDatabase bookmarkDao() {
        if (bookmarkDao == null) {
            synchronized (this) {
                if (bookmarkDao == null) {
                    bookmarkDao = new AppDatabase(this);
                }
            }
        }
        return bookmarkDao;
    }

    public StreamingItemClickListener userAgentDao() {
        if (userAgentDao == null) {
            synchronized (this) {
                if (userAgentDao == null) {
                    userAgentDao = new StreamingItemClickListener(this);
                }
            }
        }
        return userAgentDao;
    }

    /** downloadDao() under the name the Downloads tab's reload uses (ResultCallback2 kind 6). */
    public AppDatabase2 downloadsDao() {
        return downloadDao();
    }
}
