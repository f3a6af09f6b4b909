package app.player.intents;

import entity.DownloadInfo;
import sorting.SortComparator;
import sorting.SortOptions;

/**
 * The Downloads tab's list settings (ErrorConsumer's apply): the text the file names are searched
 * for (null or empty: every download), how a stored download becomes a row, and the order of the
 * rows.
 */
public class IntentParams {

    public String searchQuery;
    public SortComparator sortComparator = new SortComparator(new SortOptions("dateAdded"));

    /** Whether the download's file name contains the search text (case ignored). */
    public boolean matches(Object item) {
        if (searchQuery == null || searchQuery.isEmpty()) {
            return true;
        }
        String name = ((DownloadInfo) item).fileName;
        return name != null && name.toLowerCase().contains(searchQuery.toLowerCase());
    }

    /** The list row of a stored download. */
    public DownloadItem toItem(Object item) {
        DownloadItem row = new DownloadItem();
        row.info = (DownloadInfo) item;
        return row;
    }
}
