package download;

import android.content.Context;

import com.elsator.ui.downloadmanager.service.DownloadService;

import entity.DownloadInfo;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.disposables.CompositeDisposable;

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

    public InfoFetcher(Context context) {
        this.context = context;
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
}
