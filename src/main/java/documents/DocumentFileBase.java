package documents;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * A file of the storage access framework, known by its document uri: its name, MIME type, size and
 * time come from the document provider's columns.
 */
public abstract class DocumentFileBase {
    public Context context;
    public Uri uri;

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return queryString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
    }

    public String getType() {
        String type = queryString(DocumentsContract.Document.COLUMN_MIME_TYPE);
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(type) ? null : type;
    }

    public long length() {
        return queryLong(DocumentsContract.Document.COLUMN_SIZE);
    }

    public long lastModified() {
        return queryLong(DocumentsContract.Document.COLUMN_LAST_MODIFIED);
    }

    /** Whether the provider still knows the document. */
    public boolean exists() {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    protected String queryString(String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // an unreadable document has no value
        }
        return null;
    }

    protected long queryLong(String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            // an unreadable document has no value
        }
        return 0L;
    }
}
