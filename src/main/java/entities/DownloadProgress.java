package entities;

/**
 * Progress of a title's download as its media rows show it: the media id and item key it belongs to,
 * and the bytes downloaded of the total (null while unknown).
 */
public class DownloadProgress {

    private final int mediaId;
    private final String key;
    private final Long downloadedBytes;
    private final Long totalBytes;

    public DownloadProgress(int mediaId, String key, Long downloadedBytes, Long totalBytes) {
        this.mediaId = mediaId;
        this.key = key;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    public int getMediaId() {
        return mediaId;
    }

    public String getKey() {
        return key;
    }

    public Long getDownloadedBytes() {
        return downloadedBytes;
    }

    public Long getTotalBytes() {
        return totalBytes;
    }
}
