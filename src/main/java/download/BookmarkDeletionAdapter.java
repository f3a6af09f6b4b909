package download;

import android.content.Context;

import com.elsator.ui.downloadmanager.service.DownloadService;

import entity.DownloadInfo;

/**
 * A download that waits to be retried (status 194) or for a network (195), as DownloadCompletionHandler
 * hands it over: it is queued again (190, pending) among the service's downloads, so it runs once
 * it can; the Downloads list shows it as queued.
 */
public final class BookmarkDeletionAdapter {

    static final int STATUS_PENDING = 190;

    private BookmarkDeletionAdapter() {
    }

    public static void handleWaitingDownload(Context context, DownloadInfo info) {
        info.status = STATUS_PENDING;
        info.lastModify = System.currentTimeMillis();
        DownloadService.downloads.put(info.id, info);
    }
}
