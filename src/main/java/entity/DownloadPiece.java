package entity;

import java.util.UUID;

// A row of the "DownloadPiece" table: one byte range of a download and how far it got.
public class DownloadPiece {

    public UUID infoId;

    public int pieceIndex;

    public long size;

    public long curBytes;

    public int statusCode;

    public String statusMsg;

    public long speed;

    public DownloadPiece(UUID infoId, int pieceIndex, long size, long curBytes) {
        this.infoId = infoId;
        this.pieceIndex = pieceIndex;
        this.size = size;
        this.curBytes = curBytes;
    }
}
