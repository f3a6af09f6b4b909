/*
 * Fetches the single DownloadPiece identified by its piece index together with its download's
 * UUID, on a connection given at invoke time, and returns null when no row matches. The UUID is
 * bound as the text Converters makes of it, and the stored text is turned back the same way.
 * Fields the constructor does not take (status code, message and speed) are set on the object
 * after it is built.
 */
package app.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import dbutil.ColumnUtil;
import entity.DownloadPiece;
import kotlin.jvm.functions.Function1;
import typeconverter.Converters;

import java.util.UUID;

public final class DownloadPieceLoader implements Function1 {

    public final int pieceIndex;
    public final UUID infoId;

    public DownloadPieceLoader(int pieceIndex, UUID infoId) {
        this.pieceIndex = pieceIndex;
        this.infoId = infoId;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM DownloadPiece WHERE pieceIndex = ? AND infoId = ?");
        try {
            // The int index widens to long for the bind, with no loss.
            statement.bindLong(1, (long) pieceIndex);
            String infoIdText = Converters.uuidToString(infoId);
            if (infoIdText == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, infoIdText);
            }
            int _cursorIndexOfPieceIndex = ColumnUtil.getColumnIndex(statement, "pieceIndex");
            int _cursorIndexOfInfoId = ColumnUtil.getColumnIndex(statement, "infoId");
            int _cursorIndexOfSize = ColumnUtil.getColumnIndex(statement, "size");
            int _cursorIndexOfCurBytes = ColumnUtil.getColumnIndex(statement, "curBytes");
            int _cursorIndexOfStatusCode = ColumnUtil.getColumnIndex(statement, "statusCode");
            int _cursorIndexOfStatusMsg = ColumnUtil.getColumnIndex(statement, "statusMsg");
            int _cursorIndexOfSpeed = ColumnUtil.getColumnIndex(statement, "speed");
            DownloadPiece _result = null;
            if (statement.step()) {
                // The stored integer is narrowed back to int; a value outside int range wraps, for
                // example 4294967297 becomes 1.
                int _tmpPieceIndex = (int) statement.getLong(_cursorIndexOfPieceIndex);
                String _tmp;
                if (statement.isNull(_cursorIndexOfInfoId)) {
                    _tmp = null;
                } else {
                    _tmp = statement.getText(_cursorIndexOfInfoId);
                }
                UUID _tmpInfoId = Converters.uuidFromString(_tmp);
                long _tmpSize = statement.getLong(_cursorIndexOfSize);
                long _tmpCurBytes = statement.getLong(_cursorIndexOfCurBytes);
                _result = new DownloadPiece(_tmpInfoId,  _tmpPieceIndex, _tmpSize, _tmpCurBytes);
                // Narrowed to int in the same way as the piece index.
                _result.statusCode = (int) statement.getLong(_cursorIndexOfStatusCode);
                // Besides infoId, statusMsg is the only text column read here; a NULL stays null
                // on the object.
                if (statement.isNull(_cursorIndexOfStatusMsg)) {
                    _result.statusMsg = null;
                } else {
                    _result.statusMsg = statement.getText(_cursorIndexOfStatusMsg);
                }
                _result.speed = statement.getLong(_cursorIndexOfSpeed);
            }
            return _result;
        } finally {
            statement.close();
        }
    }
}
