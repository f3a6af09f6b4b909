package app.storage;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Files of a storage the download manager writes to, known by uri (SafDocumentProvider for the
 * storage access framework).
 */
public interface DocumentProvider {
    /** The file named displayName in the folder treeUri (made when create is set), or null. */
    Uri findOrCreateFile(Uri treeUri, String displayName, boolean create);

    long getAvailableBytes(Uri treeUri) throws IOException;

    String getName(Uri treeUri);

    long getLength(Uri treeUri);

    boolean delete(Uri treeUri) throws FileNotFoundException;

    void takePersistablePermission(Uri treeUri);

    SafDocumentFile getDocument(Uri treeUri);

    String getTreeName(Uri treeUri);
}
