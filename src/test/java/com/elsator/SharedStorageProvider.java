/*
 * Serves the shared storage folder through the documents provider API: install registers the
 * provider under the external-storage authority and sets root, and the document queries, open,
 * create and delete map a document id to a file with fileOf and a file back to an id with idOf.
 * Ids are "primary:" plus the path relative to root, so install has to run before any of them.
 * Queries fill a MatrixCursor with the columns from columns and one row per file from add. The
 * nested shadow sends Robolectric's older query form to the Bundle-based query.
 */
package com.elsator;

import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for the device's shared storage documents provider (the system's, which the system folder picker's
 * folders belong to; Robolectric has none): the documents "primary:path" are the files under the shared storage
 * folder.
 */
public class SharedStorageProvider extends DocumentsProvider {
    static final String AUTHORITY = "com.android.externalstorage.documents";
    /** The shared storage folder ("primary"). */
    static File root;

    /** Registers the provider, as the system has it. */
    static void install() {
        // Root is read here once, so a test that moves external storage must do so before install.
        root = Environment.getExternalStorageDirectory();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        // Creating with this ProviderInfo attaches the provider under AUTHORITY with the
        // MANAGE_DOCUMENTS read and write permissions.
        Robolectric.buildContentProvider(SharedStorageProvider.class).create(info);
    }

    static File fileOf(String documentId) {
        // Drops everything up to the first colon: "primary:Movies/a.mp4" becomes the file
        // Movies/a.mp4 under root.
        return new File(root, documentId.substring(documentId.indexOf(':') + 1));
    }

    static String idOf(File file) {
        // A directory's URI ends in "/", which relativize keeps and the replaceAll drops, so the
        // folder Movies under root gives "primary:Movies", not "primary:Movies/".
        return "primary:" + root.toURI().relativize(file.toURI()).getPath().replaceAll("/$", "");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        // No roots are listed: the cursor carries only the column names.
        return new MatrixCursor(projection != null ? projection : new String[] {Root.COLUMN_ROOT_ID, Root.COLUMN_DOCUMENT_ID});
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        MatrixCursor rows = new MatrixCursor(columns(projection));
        add(rows, fileOf(documentId));
        return rows;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
        MatrixCursor rows = new MatrixCursor(columns(projection));
        // listFiles gives null for a missing folder or a plain file; the query then answers an
        // empty cursor instead of failing.
        File[] children = fileOf(parentDocumentId).listFiles();
        for (File child : children != null ? children : new File[0]) {
            add(rows, child);
        }
        return rows;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(documentId), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
        File file = new File(fileOf(parentDocumentId), displayName);
        try {
            // A directory MIME type goes to mkdirs, anything else to createNewFile, which returns
            // false when the name exists, so a duplicate name throws rather than getting a new
            // name.
            if (Document.MIME_TYPE_DIR.equals(mimeType) ? !file.mkdirs() : !file.createNewFile()) {
                throw new FileNotFoundException("Cannot create " + file);
            }
        } catch (IOException e) {
            // The method may only throw FileNotFoundException, so the IOException is rewrapped
            // with its message.
            throw new FileNotFoundException(e.getMessage());
        }
        return idOf(file);
    }

    @Override
    public void deleteDocument(String documentId) throws FileNotFoundException {
        if (!fileOf(documentId).delete()) {
            throw new FileNotFoundException("Cannot delete " + documentId);
        }
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        // A plain prefix test on ids: "primary:Movies/a" is a child of "primary:Movies", while
        // "primary:MoviesOld" is not, thanks to the added "/"; an id counts as its own child.
        return documentId.equals(parentDocumentId) || documentId.startsWith(parentDocumentId + "/");
    }

    private static String[] columns(String[] projection) {
        return projection != null ? projection : new String[] {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
                Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};
    }

    private static void add(MatrixCursor rows, File file) {
        // Folders report create support and files write support; every file is typed
        // application/octet-stream whatever its name.
        rows.newRow().add(Document.COLUMN_DOCUMENT_ID, idOf(file)).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                .add(Document.COLUMN_FLAGS, file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE)
                .add(Document.COLUMN_SIZE, file.length()).add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
    }

    /**
     * Robolectric's content resolver asks a provider in the pre-Android-O query format, which a DocumentsProvider refuses
     * (so a picked folder's documents were never found by name); the system's resolver asks with the query's arguments in a
     * Bundle, which the provider answers. A test that reads a picked folder's documents gives its @Config this shadow.
     */
    @org.robolectric.annotation.Implements(DocumentsProvider.class)
    public static class ShadowDocumentsProvider {
        @org.robolectric.annotation.RealObject
        DocumentsProvider real;

        @org.robolectric.annotation.Implementation
        protected Cursor query(android.net.Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The Bundle cast picks the four-argument overload; selection, selectionArgs and
            // sortOrder are dropped.
            return real.query(uri, projection, (android.os.Bundle) null, null);
        }
    }
}
