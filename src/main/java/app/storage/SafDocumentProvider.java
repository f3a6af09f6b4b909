/*
 * Implements DocumentProvider on the Storage Access Framework, resolving, sizing, deleting and
 * naming documents under a granted tree URI. Lookups share the static LruCache held by
 * DocumentCacheManager: name and length queries key it by the URI string, child lookups by tree
 * URI plus separator plus display name. Delete evicts every entry pointing at the removed URI, and
 * most methods first obtain DocumentCacheManager.getInstance, whose context builds the document
 * wrappers.
 */
package app.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.system.Os;
import android.system.StructStatVfs;
import android.util.LruCache;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import documents.DocumentFileBase;
import app.storage.DocumentTreeFile;
import documents.UriDocumentFile;

public final class SafDocumentProvider implements DocumentProvider {
    public final Context context;

    public SafDocumentProvider(final Context context) {
        this.context = context;
    }

    @Override
    public final Uri findOrCreateFile(final Uri treeUri, final String displayName, final boolean create) {
        DocumentCacheManager cacheManager = DocumentCacheManager.getInstance(context);
        // Cache key example: tree URI string T and name log.txt give T/log.txt, since
        // File.separator is a slash on Android.
        String key = treeUri + File.separator + displayName;
        LruCache<String, DocumentFileBase> cache = DocumentCacheManager.cache;
        DocumentFileBase file = cache.get(key);
        if (file == null) {
            Context managerContext = cacheManager.context;
            String treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri);
            // A tree URI that already points at a document inside the tree is listed from that
            // document; a bare tree URI is listed from its root.
            String documentId = DocumentsContract.isDocumentUri(managerContext, treeUri)
                    ? DocumentsContract.getDocumentId(treeUri) : treeDocumentId;
            DocumentTreeFile treeFile = new DocumentTreeFile(managerContext,
                    DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId));
            try {
                file = null;
                // Children are scanned in order and the first exact, case-sensitive name match
                // wins; later duplicates are ignored.
                for (DocumentFileBase child : treeFile.listFiles()) {
                    if (displayName.equals(child.getName())) {
                        file = child;
                        break;
                    }
                }
                if (file == null && create) {
                    Context treeContext = treeFile.context;
                    Uri parentUri = treeFile.uri;
                    Uri createdUri = null;
                    try {
                        createdUri = DocumentsContract.createDocument(treeContext.getContentResolver(), parentUri,
                                "application/octet-stream", displayName);
                    } catch (Exception ignored) {
                        // a failed creation is handled like a missing file
                    }
                    file = createdUri != null ? new DocumentTreeFile(treeContext, createdUri) : null;
                }
                // A wrapper that does not exist is discarded, so a vanished or uncreated document
                // is reported as absent.
                if (file == null || !file.exists()) {
                    file = null;
                }
            } catch (UnsupportedOperationException e) {
                // Trees that cannot be listed report no file instead of throwing.
                file = null;
            }
            // Only hits are cached, so a missing name is looked up again on the next call.
            if (file != null) {
                cache.put(key, file);
            }
        }
        return file != null ? file.getUri() : null;
    }

    @Override
    public final long getAvailableBytes(final Uri treeUri) throws IOException {
        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        DocumentCacheManager.getInstance(context);
        Uri uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
        ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri, "r");
        if (pfd == null) {
            if (pfd != null) {
                pfd.close();
            }
            return -1;
        }
        long available;
        long blockSize;
        try {
            FileDescriptor fd = pfd.getFileDescriptor();
            try {
                StructStatVfs vfs = Os.fstatvfs(fd);
                available = vfs.f_bavail;
                blockSize = vfs.f_bsize;
            } catch (Exception e) {
                // Errors from fstatvfs are rethrown as IOException, matching the declared
                // exception.
                throw new IOException(e);
            }
        } catch (Throwable e) {
            // The descriptor is closed on the failure path too, with any close error attached as
            // suppressed so the original cause is kept.
            try {
                pfd.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        pfd.close();
        // Blocks usable without privileges times block size, e.g. 1000 blocks of 4096 bytes give
        // 4,096,000 bytes.
        return available * blockSize;
    }

    @Override
    public final String getName(final Uri treeUri) {
        DocumentCacheManager documentCacheManager = DocumentCacheManager.getInstance(context);
        DocumentFileBase treeFile;
        String key = treeUri.toString();
        treeFile = DocumentCacheManager.cache.get(key);
        if (treeFile == null) {
            UriDocumentFile uriFile = new UriDocumentFile();
            treeFile = uriFile;
            uriFile.context = documentCacheManager.context;
            uriFile.uri = treeUri;
            DocumentCacheManager.cache.put(key, treeFile);
        }
        String name = treeFile.getName();
        treeFile.getType();
        treeFile.length();
        treeFile.lastModified();
        return name;
    }

    @Override
    public final long getLength(final Uri treeUri) {
        DocumentCacheManager documentCacheManager = DocumentCacheManager.getInstance(context);
        DocumentFileBase treeFile;
        String key = treeUri.toString();
        treeFile = DocumentCacheManager.cache.get(key);
        if (treeFile == null) {
            UriDocumentFile uriFile = new UriDocumentFile();
            treeFile = uriFile;
            uriFile.context = documentCacheManager.context;
            uriFile.uri = treeUri;
            DocumentCacheManager.cache.put(key, treeFile);
        }
        treeFile.getName();
        treeFile.getType();
        long length = treeFile.length();
        treeFile.lastModified();
        return length;
    }

    @Override
    public final boolean delete(final Uri treeUri) throws FileNotFoundException {
        boolean deleted = DocumentsContract.deleteDocument(DocumentCacheManager.getInstance(context).context.getContentResolver(), treeUri);
        if (deleted) {
            LruCache<String, DocumentFileBase> cache = DocumentCacheManager.cache;
            for (Map.Entry<String, DocumentFileBase> entry : cache.snapshot().entrySet()) {
                if (treeUri.equals(entry.getValue().getUri())) {
                    cache.remove(entry.getKey());
                }
            }
        }
        return deleted;
    }

    @Override
    public final void takePersistablePermission(final Uri treeUri) {
        context.getContentResolver().takePersistableUriPermission(treeUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    @Override
    public final SafDocumentFile getDocument(final Uri treeUri) {
        return new SafDocumentFile(context, treeUri);
    }

    @Override
    public final String getTreeName(final Uri treeUri) {
        DocumentCacheManager documentCacheManager = DocumentCacheManager.getInstance(context);
        DocumentFileBase treeFile;
        String key = treeUri.toString();
        treeFile = DocumentCacheManager.cache.get(key);
        if (treeFile == null) {
            Context managerContext = documentCacheManager.context;
            String treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri);
            String documentId = DocumentsContract.isDocumentUri(managerContext, treeUri)
                    ? DocumentsContract.getDocumentId(treeUri) : treeDocumentId;
            treeFile = new DocumentTreeFile(managerContext, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId));
            DocumentCacheManager.cache.put(key, treeFile);
        }
        String name = treeFile.getName();
        treeFile.getType();
        treeFile.length();
        treeFile.lastModified();
        if (name == null) {
            return treeUri.getPath();
        }
        return name;
    }
}
