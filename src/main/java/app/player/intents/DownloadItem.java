/*
 * A download entry whose equals compares only the info id. The list uses that as item identity,
 * while isSameAs delegates to the inherited equals to compare content.
 */
package app.player.intents;

import app.downloads.DownloadEntry;

public final class DownloadItem extends DownloadEntry {
    public final boolean isSameAs(DownloadItem other) {
        return super.equals(other);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DownloadItem)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        return this.info.id.equals(((DownloadItem) obj).info.id);
    }
}
