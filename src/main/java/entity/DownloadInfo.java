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

    /** Column "mediatype": "0" movie, "1"/"2" episode (the download list's labels). */
    public String type;

    public String mediaId;

    /** Column "mediaBackdrop": the cover the download list shows. */
    public String coverUrl;

    public String refer;

    public String description;

    public String mimeType;

    public long totalBytes;

    public int numPieces;

    /** Column "statusCode": HTTP-style download status (190 pending, 192 running, 200 done, 4xx/5xx failed). */
    public int status;

    public boolean unmeteredConnectionsOnly;

    public boolean retry;

    public boolean partialSupport;

    /** Column "statusMsg": the error text of a failed download. */
    public String error;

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
        this.type = mediaType;
        this.mediaId = mediaId;
        this.coverUrl = mediaBackdrop;
        this.refer = refer;
    }

    // The column names, as the generated Room readers (Kotlin: info.statusCode = ...) use them.
    public int getStatusCode() { return status; }
    public void setStatusCode(int statusCode) { this.status = statusCode; }
    public String getStatusMsg() { return error; }
    public void setStatusMsg(String statusMsg) { this.error = statusMsg; }
    public String getMediaBackdrop() { return coverUrl; }
    public void setMediaBackdrop(String mediaBackdrop) { this.coverUrl = mediaBackdrop; }
    public String getMediaType() { return type; }
    public void setMediaType(String mediaType) { this.type = mediaType; }

    /**
     * The file offset where a piece starts: the file is split into numPieces equal parts (the last
     * takes the rest), so piece i starts at i * (totalBytes / numPieces); 0 while the size is unknown.
     */
    public long pieceStart(DownloadPiece piece) {
        if (totalBytes <= 0 || numPieces <= 0) {
            return 0L;
        }
        return piece.pieceIndex * (totalBytes / numPieces);
    }
}
