package com.elsator.ui.downloadmanager.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.database.DownloadDatabase;
import app.network.BackendOverrideInterceptor;
import app.preferences.AppPreferences;
import download.DownloadParams;
import entity.DownloadInfo;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * The download manager's service. The app sends it ACTION_CHANGE_PARAMS with the download's id
 * ("download_id") and the new {@link DownloadParams} ("params"), e.g. a new folder when finished
 * downloads are moved: the set values replace the download's own, and a finished file (or its document in a
 * picked folder tree) is moved to the new folder or name; the changed download is stored in the
 * download database. The downloads it can change are those in {@link #downloads} (by id).
 * ACTION_RUN_DOWNLOAD with a download's id (the add-download form sends it for a new download)
 * fetches the download's link into its folder and file (or, in a folder picked in the download settings,
 * its document there), in the background: the download runs
 * (192), then is finished (200) with its size, or failed with the HTTP code (or 495 when the
 * connection or the file failed) and the error text; each state is written to the download database.
 * With no network, or one the download settings rule out ({@link app.util3.AndroidUtils#isNetworkUsable}), it is not
 * fetched and waits for a network (195) until Android tells of one that they allow ({@link download.BookmarkDeletionAdapter}).
 * Only a queued download (190) is run; one paused (197) before or while it runs is left paused, and one
 * removed from the Downloads tab while it runs (no longer in {@link #downloads}) stops and is not stored again.
 */
public class DownloadService extends Service {

    public static final String ACTION_CHANGE_PARAMS = "com.elsator.ui.downloadmanager.service.ACTION_CHANGE_PARAMS";
    public static final String EXTRA_DOWNLOAD_ID = "download_id";
    public static final String EXTRA_PARAMS = "params";
    public static final String ACTION_RUN_DOWNLOAD = "com.elsator.ui.downloadmanager.service.ACTION_RUN_DOWNLOAD";

    static final int STATUS_PENDING = 190;
    static final int STATUS_RUNNING = 192;
    static final int STATUS_WAITING_FOR_NETWORK = 195;
    static final int STATUS_PAUSED = 197;
    static final int STATUS_SUCCESS = 200;
    static final int STATUS_HTTP_DATA_ERROR = 495;

    private final ExecutorService runner = Executors.newSingleThreadExecutor();

    /** The downloads the service manages, by id. */
    public static final Map<UUID, DownloadInfo> downloads = new ConcurrentHashMap<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_RUN_DOWNLOAD.equals(intent.getAction())) {
            UUID id = (UUID) intent.getSerializableExtra(EXTRA_DOWNLOAD_ID);
            DownloadInfo info = id == null ? null : downloads.get(id);
            if (info == null) {
                Timber.w("No download to run: %s", id);
                stopSelf(startId);
                return START_NOT_STICKY;
            }
            AppPreferences preferences = new AppPreferences(this);
            DownloadDatabase database = DownloadDatabase.getInstance(this);
            runner.execute(() -> {
                run(info, preferences, database);
                stopSelf(startId);
            });
            return START_NOT_STICKY;
        }
        if (intent != null && ACTION_CHANGE_PARAMS.equals(intent.getAction())) {
            UUID id = (UUID) intent.getSerializableExtra(EXTRA_DOWNLOAD_ID);
            DownloadParams params = intent.getParcelableExtra(EXTRA_PARAMS);
            DownloadInfo info = id == null ? null : downloads.get(id);
            if (info == null || params == null) {
                Timber.w("No download to change: %s", id);
            } else {
                File finished = fileOf(info.dirPath, info.fileName);
                Uri oldDir = info.dirPath;
                String oldName = info.fileName;
                changeParams(info, params);
                // A folder picked in the download settings (a folder tree): the finished file is moved into its document there.
                if (finished != null && finished.exists() && info.dirPath != null && DocumentsContract.isTreeUri(info.dirPath)) {
                    moveToDocument(finished, info, this);
                    if (finished.exists()) {
                        // Not moved: the download keeps its file where it is.
                        info.dirPath = oldDir;
                        info.fileName = oldName;
                    }
                }
                // A download saved in a picked folder tree (no file of its own): its document moves into the new folder tree (or name) the same way.
                if (finished == null && oldDir != null && DocumentsContract.isTreeUri(oldDir)
                        && info.dirPath != null && DocumentsContract.isTreeUri(info.dirPath)
                        && (!oldDir.equals(info.dirPath) || !java.util.Objects.equals(oldName, info.fileName))) {
                    moveDocument(oldDir, oldName, info, this);
                }
                // The changed download is stored (its new folder or name), so the app started again finds its file where it went;
                // in the background, not after the download that the service may be fetching now.
                DownloadDatabase database = DownloadDatabase.getInstance(this);
                io.reactivex.Completable.fromAction(() -> store(info, database))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(() -> { }, error -> Timber.e(error, "Cannot store download %s", info.id));
            }
        }
        // Stops after the downloads queued on the runner before this start, as their own stops do.
        runner.execute(() -> stopSelf(startId));
        return START_NOT_STICKY;
    }

    /** Applies the set values of params to info; a file already on disk follows a new folder or name. */
    public static void changeParams(DownloadInfo info, DownloadParams params) {
        Uri oldDir = info.dirPath;
        String oldName = info.fileName;
        File oldFile = fileOf(info.dirPath, info.fileName);
        if (params.url != null) {
            info.url = params.url;
        }
        if (params.fileName != null) {
            info.fileName = params.fileName;
        }
        if (params.description != null) {
            info.description = params.description;
        }
        if (params.dirPath != null) {
            info.dirPath = params.dirPath;
        }
        if (params.unmeteredConnectionsOnly != null) {
            info.unmeteredConnectionsOnly = params.unmeteredConnectionsOnly;
        }
        if (params.retry != null) {
            info.retry = params.retry;
        }
        if (params.checksum != null) {
            info.checksum = params.checksum;
        }
        File newFile = fileOf(info.dirPath, info.fileName);
        if (oldFile != null && newFile != null && oldFile.exists() && !oldFile.equals(newFile)) {
            File dir = newFile.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                Timber.w("Cannot make folder %s", dir);
                info.dirPath = oldDir;
                info.fileName = oldName;
                return;
            }
            if (!oldFile.renameTo(newFile)) {
                Timber.w("Cannot move %s to %s", oldFile, newFile);
                info.dirPath = oldDir;
                info.fileName = oldName;
            }
        }
        info.lastModify = System.currentTimeMillis();
    }

    /** Fetches the download's link into its file; the download's state follows and is stored. */
    static void run(DownloadInfo info, AppPreferences preferences, DownloadDatabase database) {
        if (info.status != STATUS_PENDING) {
            // Paused from the Downloads tab before its turn (or already run): it waits to be queued again.
            return;
        }
        if (!app.util3.AndroidUtils.isNetworkUsable(preferences, new app.storage.NetworkState(preferences.context))) {
            // No network, or one the download settings rule out (unmetered connections only, roaming): it is not fetched
            // and waits for a network (195); the download-state step (DownloadCompletionHandler's waiting branch) runs it
            // again once Android tells of a network that the settings allow, or its row's pause and play queue it again.
            update(info, STATUS_WAITING_FOR_NETWORK, null, database);
            if (info.status == STATUS_WAITING_FOR_NETWORK) {
                new app.ui.actions.DownloadCompletionHandler(new download.InfoFetcher(preferences.context), info.id).accept(info);
            }
            return;
        }
        File file = fileOf(info.dirPath, info.fileName);
        // A folder picked in the download settings (the system picker's folder tree) is written through its documents.
        DocumentFile tree = file == null && info.dirPath != null && info.fileName != null && DocumentsContract.isTreeUri(info.dirPath)
                ? DocumentFile.fromTreeUri(preferences.context, info.dirPath) : null;
        update(info, STATUS_RUNNING, null, database);
        if (file == null && tree == null) {
            update(info, STATUS_HTTP_DATA_ERROR, "Not a file folder: " + info.dirPath, database);
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BackendOverrideInterceptor())
                .connectTimeout(preferences.getTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(preferences.getTimeout(), TimeUnit.MILLISECONDS)
                .build();
        Request.Builder request;
        try {
            request = new Request.Builder().url(info.url);
        } catch (IllegalArgumentException e) {
            Timber.w(e, "Download %s failed", info.id);
            info.numFailed++;
            update(info, STATUS_HTTP_DATA_ERROR, e.getMessage(), database);
            return;
        }
        request.header("User-Agent", info.userAgent != null ? info.userAgent : preferences.getUserAgent());
        if (info.refer != null && !info.refer.isEmpty()) {
            request.header("Referer", info.refer);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                update(info, response.code(), response.message(), database);
                return;
            }
            info.mimeType = body.contentType() == null ? null : body.contentType().toString();
            File dir = file == null ? null : file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot make folder " + dir);
            }
            long written = 0;
            try (InputStream in = body.byteStream();
                 OutputStream out = file != null ? new FileOutputStream(file) : openDocument(tree, info.fileName, preferences.context)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (info.status == STATUS_PAUSED || !downloads.containsKey(info.id)) {
                        // Paused from the Downloads tab: the fetch stops; played again, it is fetched anew.
                        // Removed (cancelled) from it: the fetch stops too, and the download is not stored again.
                        return;
                    }
                    out.write(buffer, 0, n);
                    written += n;
                }
            }
            if (body.contentLength() >= 0 && written != body.contentLength()) {
                throw new IOException("Got " + written + " of " + body.contentLength() + " bytes");
            }
            info.totalBytes = written;
            update(info, STATUS_SUCCESS, null, database);
            // The download-finished step: with finished downloads moved, it asks for the move (ACTION_CHANGE_PARAMS).
            new app.ui.actions.DownloadCompletionHandler(new download.InfoFetcher(preferences.context), info.id).accept(info);
        } catch (IOException | IllegalArgumentException e) {
            Timber.w(e, "Download %s failed", info.id);
            info.numFailed++;
            update(info, STATUS_HTTP_DATA_ERROR, e.getMessage(), database);
        }
    }

    private static void update(DownloadInfo info, int status, String error, DownloadDatabase database) {
        if (!downloads.containsKey(info.id)) {
            // Removed from the Downloads tab (its row deleted): it is not written back.
            return;
        }
        info.status = status;
        info.error = error;
        info.lastModify = System.currentTimeMillis();
        store(info, database);
    }

    /** Writes the download to the download database, unless it was removed from the Downloads tab. */
    private static void store(DownloadInfo info, DownloadDatabase database) {
        if (!downloads.containsKey(info.id)) {
            return;
        }
        try {
            database.downloadDao().insertInfo(info);
        } catch (RuntimeException e) {
            Timber.e(e, "Cannot store download %s", info.id);
        }
    }

    @Override
    public void onDestroy() {
        runner.shutdown();
        super.onDestroy();
    }

    /** Moves a finished file into the download's document in its picked folder tree (copied there, then deleted). */
    private static void moveToDocument(File file, DownloadInfo info, Context context) {
        try (InputStream in = new java.io.FileInputStream(file);
             OutputStream out = openDocument(DocumentFile.fromTreeUri(context, info.dirPath), info.fileName, context)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | IllegalArgumentException e) {
            Timber.w(e, "Cannot move %s to %s", file, info.dirPath);
            return;
        }
        if (!file.delete()) {
            Timber.w("Cannot delete %s", file);
        }
    }

    /**
     * Moves a finished download's document in one picked folder tree into its document in the
     * download's folder tree (copied there, then deleted).
     */
    private static void moveDocument(Uri dir, String name, DownloadInfo info, Context context) {
        DocumentFile tree = DocumentFile.fromTreeUri(context, dir);
        DocumentFile document = tree == null || name == null ? null : tree.findFile(name);
        if (document == null) {
            Timber.w("No document %s in %s", name, dir);
            return;
        }
        try (InputStream in = context.getContentResolver().openInputStream(document.getUri());
             OutputStream out = openDocument(DocumentFile.fromTreeUri(context, info.dirPath), info.fileName, context)) {
            if (in == null) {
                throw new IOException("Cannot read " + document.getUri());
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | IllegalArgumentException e) {
            Timber.w(e, "Cannot move %s to %s", document.getUri(), info.dirPath);
            return;
        }
        if (!document.delete()) {
            Timber.w("Cannot delete %s", document.getUri());
        }
    }

    /** The download's document in a picked folder tree (made if it is not there yet), opened for writing anew. */
    private static OutputStream openDocument(DocumentFile tree, String name, Context context) throws IOException {
        DocumentFile document = tree.findFile(name);
        if (document == null) {
            document = tree.createFile("application/octet-stream", name);
        }
        OutputStream out = document == null ? null : context.getContentResolver().openOutputStream(document.getUri(), "wt");
        if (out == null) {
            throw new IOException("Cannot create " + name + " in " + tree.getUri());
        }
        return out;
    }

    private static File fileOf(Uri dir, String name) {
        if (dir == null || name == null || dir.getPath() == null
                || !(dir.getScheme() == null || "file".equals(dir.getScheme()))) {
            return null;
        }
        return new File(dir.getPath(), name);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
