/*
 * Passes a video URL to one casting app using a view intent restricted to that app's package.
 * Title, poster and a User-Agent header from owner.host.outer.headers go along as extras. A
 * missing app leads to its store listing, and the dialog is hidden on either outcome.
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

public final class WebVideoCasterLauncher implements View.OnClickListener {

    public final PlaybackOwner owner;
    public final String url;
    public final DownloadEntity item;
    public final Context context;
    public final Dialog dialog;

    public WebVideoCasterLauncher(PlaybackOwner owner, String url, DownloadEntity item, Context context, Dialog dialog) {
        this.owner = owner;
        this.url = url;
        this.item = item;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent wvcIntent = new Intent(Intent.ACTION_VIEW);
        wvcIntent.setDataAndType(Uri.parse(url), "video/*");
        // Only the named package can resolve this intent. When it is not installed, the launch
        // throws ActivityNotFoundException and the catch below runs.
        wvcIntent.setPackage("com.instantbits.cast.webvideo");
        wvcIntent.putExtra("title", item.getTitle());
        wvcIntent.putExtra("poster", item.getPoster());
        // Passes the User-Agent header on to the external player
        Bundle headers = new Bundle();
        headers.putString("User-Agent", owner.host.outer.headers);
        wvcIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        // One header Bundle is reused under two extra keys, covering either name the receiving app
        // may read.
        wvcIntent.putExtra("headers", headers);
        wvcIntent.putExtra("secure_uri", true);

        try {
            context.startActivity(wvcIntent);
        } catch (ActivityNotFoundException e) {
            // The store fallback uses its own view intent, aimed at the listing for the same
            // package id.
            Intent wvcPs = new Intent(Intent.ACTION_VIEW);
            MarketLinkOpener.open("market://details?id=com.instantbits.cast.webvideo", wvcPs, context,
                    wvcPs);
        }
        // Running after the try/catch means the dialog hides even when only the store page was
        // opened.
        dialog.hide();
    }
}
