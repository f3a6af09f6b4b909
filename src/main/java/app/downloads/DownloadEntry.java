package app.downloads;

import android.os.Parcel;
import android.os.Parcelable;

import entity.DownloadInfo;
import entity.DownloadPiece;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One row of the download list: a download and its pieces, as the download DAO loads them. Two
 * entries are equal when the download and every piece hold the same values (the list's diff uses
 * it to tell whether a row must be bound again). Parcelable so that row click listeners can carry
 * it; it is handed on in memory only.
 */
public class DownloadEntry implements Parcelable {
    public DownloadInfo info;
    public ArrayList<DownloadPiece> pieces = new ArrayList<>();

    public DownloadEntry() {
    }

    public DownloadEntry(DownloadInfo info, ArrayList<DownloadPiece> pieces) {
        this.info = info;
        if (pieces != null) {
            this.pieces = pieces;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadEntry)) {
            return false;
        }
        DownloadEntry other = (DownloadEntry) obj;
        if (info == null || other.info == null) {
            return info == other.info && pieces.equals(other.pieces);
        }
        if (!Objects.equals(info.id, other.info.id) || info.status != other.info.status
                || info.totalBytes != other.info.totalBytes || !Objects.equals(info.fileName, other.info.fileName)
                || !Objects.equals(info.error, other.info.error) || pieces.size() != other.pieces.size()) {
            return false;
        }
        for (int i = 0; i < pieces.size(); i++) {
            DownloadPiece a = pieces.get(i);
            DownloadPiece b = other.pieces.get(i);
            if (a.pieceIndex != b.pieceIndex || a.curBytes != b.curBytes || a.speed != b.speed
                    || a.statusCode != b.statusCode) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return info == null || info.id == null ? 0 : info.id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(info == null || info.id == null ? null : info.id.toString());
    }
}
