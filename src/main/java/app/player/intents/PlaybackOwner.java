package app.player.intents;

import android.content.Context;

import app.util2.AppUtils;
import media.DownloadEntity;

/**
 * The downloads row that plays a finished download, in the app's player or (through the external
 * player launchers) in another one, with the User-Agent header of its source.
 */
public final class PlaybackOwner {
    public final Context context;
    /** The launchers reach the header through host.outer (this row). */
    public final PlaybackOwner host = this;
    public final PlaybackOwner outer = this;
    /** User-Agent header that the source of the download wants. */
    public final String headers;

    /** The row and its screen under the names the web-cast button reads the settings by (holder.activity.settings). */
    public final PlaybackOwner holder = this;
    public final PlaybackOwner activity = this;
    /** The app settings (the app's "Preferences" file), whose user agent the external players get. */
    public final settings.AppSettings2 settings;

    public PlaybackOwner(Context context, String headers) {
        this.context = context;
        this.headers = headers;
        this.settings = new settings.AppSettings2(context.getSharedPreferences("Preferences", Context.MODE_PRIVATE));
    }

    /** Plays the downloaded file at url in the app's player. */
    public void playDownload(DownloadEntity item, String url) {
        AppUtils.playMovie(context, url, item);
    }

    public void startPlayback(DownloadEntity item, String url) {
        playDownload(item, url);
    }
}
