package app.storage;

import android.content.Context;
import android.net.Uri;

import documents.DocumentFileBase;

/**
 * A document of the storage access framework that a provider hands out by uri.
 */
public final class SafDocumentFile extends DocumentFileBase {

    public SafDocumentFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
}
