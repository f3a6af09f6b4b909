/*
 * Supplies the insert statement for download_info_headers and binds one DownloadHeader into its
 * four slots, in the column order the query lists.
 */
package app.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import entity.DownloadHeader;
import typeconverter.Converters;

public final class DownloadHeaderInsertAdapter extends EntityInsertAdapter {

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a header not yet given an id is not stored
        // under key 0; INSERT OR REPLACE makes a header whose key already exists replace that row.
        return "INSERT OR REPLACE INTO `download_info_headers` (`id`,`infoId`,`name`,`value`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        final DownloadHeader header = (DownloadHeader) entity;
        statement.bindLong(1, ((DownloadHeader) header).id);
        final String infoIdText = Converters.uuidToString(((DownloadHeader) header).infoId);
        if (infoIdText == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, infoIdText);
        }
        if (((DownloadHeader) header).name == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, ((DownloadHeader) header).name);
        }
        if (((DownloadHeader) header).value == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, ((DownloadHeader) header).value);
        }
    }
}
