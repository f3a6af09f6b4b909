package entity;

import android.net.Uri;

import java.util.UUID;

// A row of the "DownloadInfo" table: one download of the download manager and its state.
public class DownloadInfo {

    public UUID id;

    public Uri dirPath;

    public String url;

    public String fileName;

    public String mediaName;

    public String mediaType;

    public String mediaId;

    public String mediaBackdrop;

    public String refer;

    public String description;

    public String mimeType;

    public long totalBytes;

    public int numPieces;

    public int statusCode;

    public boolean unmeteredConnectionsOnly;

    public boolean retry;

    public boolean partialSupport;

    public String statusMsg;

    public long dateAdded;

    public int visibility;

    public boolean hasMetadata;

    public String userAgent;

    public int numFailed;

    public int retryAfter;

    public long lastModify;

    public String checksum;

    public DownloadInfo(Uri dirPath, String url, String fileName, String mediaName, String mediaType, String mediaId,
                        String mediaBackdrop, String refer) {
        this.id = UUID.randomUUID();
        this.dirPath = dirPath;
        this.url = url;
        this.fileName = fileName;
        this.mediaName = mediaName;
        this.mediaType = mediaType;
        this.mediaId = mediaId;
        this.mediaBackdrop = mediaBackdrop;
        this.refer = refer;
    }
}
