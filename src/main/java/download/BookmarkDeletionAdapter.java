package download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.elsator.ui.downloadmanager.service.DownloadService;

import app.preferences.AppPreferences;
import app.storage.NetworkState;
import app.util3.AndroidUtils;
import entity.DownloadInfo;

/**
 * A download that waits to be retried (status 194) or for a network (195), as DownloadCompletionHandler
 * hands it over: once Android tells of a network that the download settings allow (CONNECTIVITY_ACTION,
 * {@link AndroidUtils#isNetworkUsable}), it is queued again (190, pending) and the download service is asked
 * to run it. One paused or removed from the Downloads tab meanwhile is left as the user set it.
 */
public final class BookmarkDeletionAdapter {

    static final int STATUS_PENDING = 190;

    private BookmarkDeletionAdapter() {
    }

    public static void handleWaitingDownload(Context context, DownloadInfo info) {
        Context app = context.getApplicationContext();
        app.registerReceiver(new NetworkWaiter(app, info), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Waits for a usable network for one download, then runs it and stops listening. */
    static final class NetworkWaiter extends BroadcastReceiver {
        final Context app;
        final DownloadInfo info;

        NetworkWaiter(Context app, DownloadInfo info) {
            this.app = app;
            this.info = info;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!AndroidUtils.isNetworkUsable(new AppPreferences(app), new NetworkState(app))) {
                return;
            }
            app.unregisterReceiver(this);
            if (DownloadService.downloads.get(info.id) != info || (info.status != 194 && info.status != 195)) {
                // Paused, queued again or removed from the Downloads tab while it waited.
                return;
            }
            info.status = STATUS_PENDING;
            info.lastModify = System.currentTimeMillis();
            app.startService(new Intent(app, DownloadService.class)
                    .setAction(DownloadService.ACTION_RUN_DOWNLOAD)
                    .putExtra(DownloadService.EXTRA_DOWNLOAD_ID, info.id));
        }
    }
}
