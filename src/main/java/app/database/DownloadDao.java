package app.database;

import entity.DownloadInfo;
import entity.DownloadPiece;

/**
 * DAO of the download manager's tables (DownloadInfo, DownloadPiece): AppDatabase2 implements it on
 * a Room database.
 */
public abstract class DownloadDao {

    public abstract void insertInfo(DownloadInfo info);

    public abstract void deleteInfo(DownloadInfo info);

    public abstract long insertPiece(DownloadPiece piece);

    /** The body of the DAO's add-download transaction (ActionDispatcher kind 0): stores the download. */
    public static Object insertDownloadInfo(DownloadDao dao, DownloadInfo info) {
        dao.insertInfo(info);
        return null;
    }
}
