package listeners;

import java.util.UUID;

import download.InfoFetcher;
import download.InfoListener;
import holders.ResultHolder;
import io.reactivex.functions.Consumer;

/**
 * Tells the engine's listeners how a finished download ended (ResultHolder's result), then that
 * the queue is idle when no download runs any more.
 */
public final class DownloadListener implements Consumer<ResultHolder.Result> {
    public final InfoFetcher infoFetcher;
    public final UUID id;

    public DownloadListener(InfoFetcher infoFetcher, UUID id) {
        this.infoFetcher = infoFetcher;
        this.id = id;
    }

    @Override
    public void accept(ResultHolder.Result result) {
        for (InfoListener listener : infoFetcher.listeners) {
            if (listener != null) {
                listener.onResult(id, result.name, result.error);
            }
        }
        if (infoFetcher.activeDownloads.isEmpty()) {
            for (InfoListener listener : infoFetcher.listeners) {
                if (listener != null) {
                    listener.onIdle();
                }
            }
        }
    }
}
