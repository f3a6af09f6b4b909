/*
 * Opens a video URL in one external player app with a package-restricted view intent. It adds
 * title, poster and a User-Agent header bundle from the owner's host. When no such app is
 * installed, it opens that app's store listing instead.
 */
package app.player.intents;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import media.DownloadEntity;
import util.MarketLinkOpener;

public final class VlcDialogLauncher implements View.OnClickListener {

    public final PlaybackOwner owner;
    public final String url;
    public final DownloadEntity item;
    public final Context context;
    public final Dialog dialog;

    public VlcDialogLauncher(PlaybackOwner owner, String url, DownloadEntity item, Context context, Dialog dialog) {
        this.owner = owner;
        this.url = url;
        this.item = item;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
        vlcIntent.setDataAndType(Uri.parse(url), "video/*");
        // With the package set, Android resolves no other app. An uninstalled player surfaces as
        // ActivityNotFoundException below.
        vlcIntent.setPackage("org.videolan.vlc");
        vlcIntent.putExtra("title", item.getTitle());
        vlcIntent.putExtra("poster", item.getPoster());
        // Passes the User-Agent header on to the external player
        Bundle headers = new Bundle();
        headers.putString("User-Agent", owner.host.outer.headers);
        vlcIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        // The one header Bundle is stored under two keys so either lookup by the player finds the
        // User-Agent.
        vlcIntent.putExtra("headers", headers);
        vlcIntent.putExtra("secure_uri", true);

        try {
            context.startActivity(vlcIntent);
            // Hiding follows the launch inside the try, so it is skipped when the catch path runs.
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            // The catch builds a separate view intent for MarketLinkOpener, pointed at the store
            // entry for the package above.
            Intent vlcPlayStore = new Intent(Intent.ACTION_VIEW);
            MarketLinkOpener.open("market://details?id=org.videolan.vlc", vlcPlayStore, context,
                    vlcPlayStore);
        }
    }
}
