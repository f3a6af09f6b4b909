package sorting;

import app.player.intents.DownloadItem;

/**
 * The order of the downloads list: sortBy names a SortType (case ignored); an unknown name keeps
 * the stored order (none).
 */
public final class SortOptions {
    public final String sortBy;

    public SortOptions(String sortBy) {
        this.sortBy = sortBy;
    }

    /** The orders a download list can take; each compares two downloads. */
    public enum SortType {
        none {
            @Override
            public int compare(DownloadItem a, DownloadItem b) {
                return 0;
            }
        },
        name {
            @Override
            public int compare(DownloadItem a, DownloadItem b) {
                return String.valueOf(a.info.fileName).compareToIgnoreCase(String.valueOf(b.info.fileName));
            }
        },
        size {
            @Override
            public int compare(DownloadItem a, DownloadItem b) {
                return Long.compare(a.info.totalBytes, b.info.totalBytes);
            }
        },
        dateAdded {
            @Override
            public int compare(DownloadItem a, DownloadItem b) {
                return Long.compare(a.info.dateAdded, b.info.dateAdded);
            }
        };

        public abstract int compare(DownloadItem a, DownloadItem b);
    }
}
