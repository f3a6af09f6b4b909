/*
 * Starts one external video player on the given URL by an intent limited to that player's package.
 * The intent carries title, poster and a User-Agent header from owner.host.outer.headers. If the
 * player is missing, it sends the user to its store listing.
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

public final class VlcLauncher implements View.OnClickListener {

    public final PlaybackOwner owner;
    public final String url;
    public final DownloadEntity item;
    public final Context context;
    public final Dialog dialog;

    public VlcLauncher(PlaybackOwner owner, String url, DownloadEntity item, Context context, Dialog dialog) {
        this.owner = owner;
        this.url = url;
        this.item = item;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent vlc = new Intent(Intent.ACTION_VIEW);
        vlc.setDataAndType(Uri.parse(url), "video/*");
        // Because only this package may receive the intent, a missing app raises
        // ActivityNotFoundException instead of falling back to another player.
        vlc.setPackage("org.videolan.vlc");
        vlc.putExtra("title", item.getTitle());
        vlc.putExtra("poster", item.getPoster());
        // Passes the User-Agent header on to the external player
        Bundle headers = new Bundle();
        headers.putString("User-Agent", owner.host.outer.headers);
        vlc.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        // The header Bundle is put under a second key as well, so players reading either key get
        // it.
        vlc.putExtra("headers", headers);
        vlc.putExtra("secure_uri", true);

        try {
            context.startActivity(vlc);
            // Only a launch that did not throw hides the dialog. The store fallback leaves it
            // visible.
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            // The store intent targets the listing for the same package id used in the launch
            // intent.
            Intent playStore = new Intent(Intent.ACTION_VIEW);
            MarketLinkOpener.open("market://details?id=org.videolan.vlc", playStore, context,
                    playStore);
        }
    }
}
