package queue;

import java.util.UUID;

/** A download that runs now (download.InfoFetcher.activeDownloads, by id). */
public final class DownloadItem {
    public final UUID id;

    public DownloadItem(UUID id) {
        this.id = id;
    }
}
