package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import documents.DocumentFileBase;

import java.util.ArrayList;
import java.util.List;

/**
 * A document inside a tree the user granted (a folder or a file in it); a folder lists its
 * children.
 */
public final class DocumentTreeFile extends DocumentFileBase {

    public DocumentTreeFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** The documents in this folder (none for a file). */
    public DocumentFileBase[] listFiles() {
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        List<DocumentFileBase> files = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(children,
                new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                files.add(new DocumentTreeFile(context, DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0))));
            }
        } catch (Exception e) {
            // an unreadable folder lists nothing
        }
        return files.toArray(new DocumentFileBase[0]);
    }
}
