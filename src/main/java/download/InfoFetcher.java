package download;

import android.content.Context;

import com.elsator.ui.downloadmanager.service.DownloadService;

import entity.DownloadInfo;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import app.database.AppDatabase2;
import app.database.DownloadDatabase;
import app.preferences.AppPreferences;
import queue.DownloadItem;
import queue.PendingQueue;

/**
 * The download manager's engine as its consumers (CompletionConsumer, FailureConsumer,
 * DownloadErrorHandler) use it: it fetches a download's info for a task (e.g. a change of its
 * params), applies the change, and tells its listeners how each task ended.
 */
public final class InfoFetcher {
    public final Context context;
    /** Listeners; null entries are skipped by the callers. */
    public final ConcurrentLinkedQueue<InfoListener> listeners = new ConcurrentLinkedQueue<>();
    /** The params a task (by download id) is to apply once the download's info is fetched. */
    public final HashMap<UUID, DownloadParams> paramsByTask = new HashMap<>();
    /** The downloads whose info is being fetched, by id. */
    public final ConcurrentHashMap<UUID, DownloadInfo> pending = new ConcurrentHashMap<>();
    /** The fetch subscriptions (RxJava 2, as the download DAO returns rx2 types). */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The fetches still running, by download id (TaskCallback's name for pending). */
    public final ConcurrentHashMap<UUID, DownloadInfo> requests = pending;

    public InfoFetcher(Context context) {
        this.context = context;
        this.preferences = new AppPreferences(context);
        this.repository = new Store(context);
    }

    // The download queue as its end-of-download consumer reads it (BaseActivityNavigationListener's
    // accept, default kind): a stopped download frees a slot for the next waiting one.
    /** The downloads running now, by id. */
    public final HashMap<UUID, DownloadItem> activeDownloads = new HashMap<>();
    /** The downloads waiting for a free slot (at most max_active_downloads run at once). */
    public final PendingQueue pendingQueue = new PendingQueue();
    /** Info changes that wait for their download to stop, by id. */
    public final HashMap<UUID, DownloadInfo> pendingInfos = new HashMap<>();
    /** The download settings (max_active_downloads). */
    public final AppPreferences preferences;
    /** The download database, read as RxJava 2 Singles. */
    public final Store repository;

    /** Counts the download as running (the transfer itself is the download service's). */
    public void startDownload(UUID id) {
        activeDownloads.put(id, new DownloadItem(id));
    }

    /** Applies a waiting change to a stopped download: it replaces the kept info; restart runs it again. */
    public void applyInfo(UUID id, DownloadInfo info, boolean restart) {
        pendingInfos.remove(id);
        DownloadService.downloads.put(id, info);
        if (restart) {
            startDownload(id);
        }
    }

    /** The download database as the queue reads it. */
    public static final class Store {
        public final Database database;

        Store(Context context) {
            this.database = new Database(context.getApplicationContext());
        }
    }

    public static final class Database {
        private final Context context;

        Database(Context context) {
            this.context = context;
        }

        public Dao downloadDao() {
            return new Dao(DownloadDatabase.getInstance(context).downloadDao());
        }

        /** The same store under the name the download-finished step reads a download's info by (DownloadCompletionHandler). */
        public Dao getInfo() {
            return downloadDao();
        }
    }

    public static final class Dao {
        private final AppDatabase2 dao;

        Dao(AppDatabase2 dao) {
            this.dao = dao;
        }

        /** The stored download with this id; fails (NoSuchElementException) when there is none. */
        public Single<DownloadInfo> getInfoById(UUID id) {
            return Single.fromCallable(() -> {
                DownloadInfo info = dao.getInfoById(id);
                if (info == null) {
                    throw new java.util.NoSuchElementException("No download " + id);
                }
                return info;
            });
        }

        /** The stored download with this id (= getInfoById). */
        public Single<DownloadInfo> byId(UUID id) {
            return getInfoById(id);
        }
    }

    public void addListener(InfoListener listener) {
        listeners.add(listener);
    }

    public void removeListener(InfoListener listener) {
        listeners.remove(listener);
    }

    /**
     * Applies params to the fetched download (set values replace its own; a finished file follows
     * a new folder or name) and keeps it as the download the service knows. Returns true when the
     * download is not running (status other than 192), so the task is done and can be released.
     */
    public boolean resolve(DownloadInfo info, DownloadParams params) {
        if (params != null) {
            DownloadService.changeParams(info, params);
        }
        DownloadService.downloads.put(info.id, info);
        return info.status != 192;
    }

    /** Ends the task on download id: it is neither pending nor waiting to apply params any more. */
    public void release(UUID id) {
        pending.remove(id);
        paramsByTask.remove(id);
    }

    /** The fetches still pending, under the name the failed-reload consumer reads (handlers2 ResultCallback2's default kind). */
    public final ConcurrentHashMap<UUID, DownloadInfo> items = pending;

    /** A download ended with an error: its listeners hear it with the download's name (DownloadCompletionHandler's lookup). */
    public void notifyFailed(UUID id, String name, String error) {
        Exception failure = new Exception(error);
        for (InfoListener listener : listeners) {
            if (listener != null) {
                listener.onResult(id, name, failure);
            }
        }
    }
}
