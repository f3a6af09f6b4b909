/*
 * Wraps one DownloadPiece insert as a function run on a connection: invoke hands the connection
 * and the stored piece to the piece DAO of the given AppDatabase2 and returns that insert's
 * result.
 */
package app.database;

import androidx.sqlite.SQLiteConnection;
import entity.DownloadPiece;
import kotlin.jvm.functions.Function1;

public final class PieceWriter implements Function1  {

    public final DownloadPiece piece;
    public final AppDatabase2 dao;

    public PieceWriter(AppDatabase2 dao,DownloadPiece piece) {
        this.dao = dao;
        this.piece = piece;
    }

    @Override
    public final Object invoke(Object connection) {
        return dao.pieceDao.insert((SQLiteConnection) connection,piece);


    }
}
