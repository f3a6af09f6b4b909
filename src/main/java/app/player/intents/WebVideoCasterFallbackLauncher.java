/*
 * Sends the given video URL to one casting app through a view intent fixed to that app's package.
 * It includes title, poster and a User-Agent header bundle from the owner's host. If the app is
 * absent it opens the store page, and in both cases it then hides the dialog.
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

public final class WebVideoCasterFallbackLauncher implements View.OnClickListener {

    public final PlaybackOwner owner;
    public final String url;
    public final DownloadEntity item;
    public final Context context;
    public final Dialog dialog;

    public WebVideoCasterFallbackLauncher(PlaybackOwner owner, String url, DownloadEntity item, Context context, Dialog dialog) {
        this.owner = owner;
        this.url = url;
        this.item = item;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent wvcIntent2 = new Intent(Intent.ACTION_VIEW);
        wvcIntent2.setDataAndType(Uri.parse(url), "video/*");
        // A fixed package keeps other apps from handling the intent. Without the app installed,
        // startActivity throws ActivityNotFoundException.
        wvcIntent2.setPackage("com.instantbits.cast.webvideo");
        wvcIntent2.putExtra("title", item.getTitle());
        wvcIntent2.putExtra("poster", item.getPoster());
        // Passes the User-Agent header on to the external player
        Bundle headers = new Bundle();
        headers.putString("User-Agent", owner.host.outer.headers);
        wvcIntent2.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        // Both extra keys hold the same header Bundle so the app can read the User-Agent under
        // either.
        wvcIntent2.putExtra("headers", headers);
        wvcIntent2.putExtra("secure_uri", true);

        try {
            context.startActivity(wvcIntent2);
        } catch (ActivityNotFoundException e) {
            // The fallback passes a new view intent to MarketLinkOpener for the store listing of
            // the same package.
            Intent wvcPs2 = new Intent(Intent.ACTION_VIEW);
            MarketLinkOpener.open("market://details?id=com.instantbits.cast.webvideo", wvcPs2, context,
                    wvcPs2);
        }
        // Placed after the try/catch, so the dialog hides whether the app launched or the store
        // listing was opened.
        dialog.hide();
    }
}
