/*
 * Orders download items by the sort key stored on SortOptions, which is read again on every
 * comparison.
 */
package sorting;

import java.util.Comparator;

import app.player.intents.DownloadItem;

public final class SortComparator implements Comparator {

    public final SortOptions owner;

    public SortComparator(SortOptions options) {
        owner = options;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        DownloadItem downloadItem = (DownloadItem) obj;
        DownloadItem downloadItem1 = (DownloadItem) obj1;
        String s = owner.sortBy;
        // Scans the enum constants in declaration order and uses the first whose toString matches
        // the key ignoring case; a null key matches none of them.
        SortOptions.SortType[] types = SortOptions.SortType.class .getEnumConstants();
        int i = 0;
        for(int j = types.length; i < j; i++)
        {
            SortOptions.SortType type = types[i];
            if(type.toString().equalsIgnoreCase(s))
                return type.compare(downloadItem, downloadItem1);
        }

        // no sort type matches the stored key, use the "none" order
        return SortOptions.SortType.none.compare(downloadItem, downloadItem1);
    }
}
