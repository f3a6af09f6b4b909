/*
 * Reacts to a freshly fetched download record. It acts on the record's status, then notifies
 * listeners once the fetcher has nothing pending. When the record carries an error text, it reads
 * the file name again on the IO scheduler and reports the failure. Statuses 194 and 195 go to
 * BookmarkDeletionAdapter. Status 200 may send a change-params intent to DownloadService to move
 * the file. The failure lookup's subscription is kept in the fetcher's CompositeDisposable.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.preferences.AppPreferences;

import com.elsator.R;
import com.elsator.ui.downloadmanager.service.DownloadService;
import com.elsator.ui.viewmodels.MovieDetailViewModel;

import download.BookmarkDeletionAdapter;
import download.DownloadErrorHandler;
import download.DownloadParams;
import download.InfoFetcher;
import download.InfoListener;

import entity.DownloadInfo;

import java.util.Iterator;
import java.util.UUID;

import media.MediaTitle;

/**
 * accept handles a fetched DownloadInfo for an InfoFetcher; run stores a MediaTitle in the watchlist through a
 * MovieDetailViewModel. The field types depend on which method is used.
 */
public final class DownloadCompletionHandler implements io.reactivex.rxjava3.functions.Action, io.reactivex.functions.Consumer {
    public final Object downloadManager;
    public final Object downloadId;

    public DownloadCompletionHandler(Object downloadManager, Object downloadId) {
        this.downloadManager = downloadManager;
        this.downloadId = downloadId;
    }

    @Override
    public final void accept(Object obj) {
        InfoFetcher infoFetcher = (InfoFetcher) this.downloadManager;
        UUID uuid = (UUID) this.downloadId;
        DownloadInfo downloadInfo = (DownloadInfo) obj;
        Context context = infoFetcher.context;
        // A null record skips the status handling but still reaches the listener notification
        // below.
        if (downloadInfo != null) {
            int status = downloadInfo.status;
            // Statuses 194 and 195 share one handler; apart from them only 200 is acted on, and
            // any other status does nothing here.
            if (status == 194 || status == 195) {
                BookmarkDeletionAdapter.handleWaitingDownload(context, downloadInfo);
            } else if (status == 200) {
                AppPreferences appPreferences = infoFetcher.preferences;
                // The move happens only when the move-after-download preference is true, and that
                // preference defaults to false when unset.
                if (appPreferences.preferences.getBoolean(appPreferences.context.getString(R.string.pref_key_move_after_download), false)) {
                    Uri uri = Uri.parse(appPreferences.moveAfterDownloadDir());
                    if (uri != null) {
                        // Only dirPath is set on the new params; the intent asks DownloadService
                        // to apply them to the download with this record's id.
                        DownloadParams downloadParams = new DownloadParams();
                        downloadParams.dirPath = uri;
                        UUID uuid2 = downloadInfo.id;
                        Intent intent = new Intent(context, DownloadService.class);
                        intent.setAction("com.elsator.ui.downloadmanager.service.ACTION_CHANGE_PARAMS");
                        intent.putExtra("download_id", uuid2);
                        intent.putExtra("params", downloadParams);
                        context.startService(intent);
                    }
                }
            }
        }
        // Listeners get onComplete only when the fetcher's pending collection is empty; null
        // entries in the listener list are skipped.
        if (infoFetcher.pending.isEmpty()) {
            Iterator<InfoListener> it = infoFetcher.listeners.iterator();
            while (it.hasNext()) {
                InfoListener next = it.next();
                if (next != null) {
                    next.onComplete();
                }
            }
        }
        // With no error text (null or empty for TextUtils.isEmpty) there is nothing to report, so
        // the method ends here.
        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.error)) {
            return;
        }
        io.reactivex.disposables.CompositeDisposable disposables = infoFetcher.disposables;
        // The record is read again by the UUID held in this handler, not by the incoming record's
        // id, and the query runs on the IO scheduler.
        io.reactivex.Single source = infoFetcher.repository.database.getInfo().byId(uuid).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        // A null file name becomes "", so the success callback gets a non-null name.
        io.reactivex.functions.Function<DownloadInfo, String> mapping = info -> info.fileName == null ? "" : info.fileName;
        io.reactivex.Single single = source.map(mapping);
        // notifyFailed gets its error text from the incoming record captured by the lambda; lookup
        // failures go to DownloadErrorHandler with the same UUID.
        io.reactivex.functions.Consumer<String> onSuccess = name -> infoFetcher.notifyFailed(uuid, name, downloadInfo.error);
        DownloadErrorHandler onError = new DownloadErrorHandler(infoFetcher, uuid);
        io.reactivex.disposables.Disposable observer = single.subscribe(onSuccess, onError);

        // Adding the subscription to the fetcher's composite lets that composite's disposal cancel
        // the lookup; if the composite is already disposed, RxJava's add disposes the subscription
        // at once.
        disposables.add(observer);
    }

    /**
     * run casts the fields differently from accept, so an instance built for one of them throws
     * ClassCastException in the other.
     */
    @Override
    public final void run() {
        ((MovieDetailViewModel) this.downloadManager).repository.database.addMovie((MediaTitle) this.downloadId);
    }
}
