package com.elsator.ui.downloadmanager.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.File;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import download.DownloadParams;
import entity.DownloadInfo;
import timber.log.Timber;

/**
 * The download manager's service. The app sends it ACTION_CHANGE_PARAMS with the download's id
 * ("download_id") and the new {@link DownloadParams} ("params"), e.g. a new folder when finished
 * downloads are moved: the set values replace the download's own, and a finished file is moved to
 * the new folder or name. The downloads it can change are those in {@link #downloads} (by id).
 */
public class DownloadService extends Service {

    public static final String ACTION_CHANGE_PARAMS = "com.elsator.ui.downloadmanager.service.ACTION_CHANGE_PARAMS";
    public static final String EXTRA_DOWNLOAD_ID = "download_id";
    public static final String EXTRA_PARAMS = "params";

    /** The downloads the service manages, by id. */
    public static final Map<UUID, DownloadInfo> downloads = new ConcurrentHashMap<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_CHANGE_PARAMS.equals(intent.getAction())) {
            UUID id = (UUID) intent.getSerializableExtra(EXTRA_DOWNLOAD_ID);
            DownloadParams params = intent.getParcelableExtra(EXTRA_PARAMS);
            DownloadInfo info = id == null ? null : downloads.get(id);
            if (info == null || params == null) {
                Timber.w("No download to change: %s", id);
            } else {
                changeParams(info, params);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Applies the set values of params to info; a file already on disk follows a new folder or name. */
    public static void changeParams(DownloadInfo info, DownloadParams params) {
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
                return;
            }
            if (!oldFile.renameTo(newFile)) {
                Timber.w("Cannot move %s to %s", oldFile, newFile);
            }
        }
        info.lastModify = System.currentTimeMillis();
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
