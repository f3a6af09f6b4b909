/*
 * Hands a video URL to one external player app through a view intent pinned to that app's package.
 * The intent carries the entity's title and poster plus a User-Agent header taken from the owner's
 * host. If the app is not installed, the store listing for that package opens instead.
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

public final class MxPlayerDialogLauncher implements View.OnClickListener {

    public final PlaybackOwner owner;
    public final String url;
    public final DownloadEntity item;
    public final Context context;
    public final Dialog dialog;

    public MxPlayerDialogLauncher(PlaybackOwner owner, String url, DownloadEntity item, Context context, Dialog dialog) {
        this.owner = owner;
        this.url = url;
        this.item = item;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent mxPlayerIntent = new Intent(Intent.ACTION_VIEW);
        mxPlayerIntent.setDataAndType(Uri.parse(url), "video/*");
        // Pinning the package means only that app can take the intent. If it is absent,
        // startActivity throws ActivityNotFoundException rather than showing a chooser.
        mxPlayerIntent.setPackage("com.mxtech.videoplayer.ad");
        mxPlayerIntent.putExtra("title", item.getTitle());
        mxPlayerIntent.putExtra("poster", item.getPoster());
        // Passes the User-Agent header on to the external player
        Bundle headers = new Bundle();
        headers.putString("User-Agent", owner.host.outer.headers);
        // The same header bundle goes under two extra keys, so a player reading either key
        // receives the User-Agent.
        mxPlayerIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        mxPlayerIntent.putExtra("headers", headers);
        mxPlayerIntent.putExtra("secure_uri", true);

        try {
            context.startActivity(mxPlayerIntent);
            // The dialog is hidden only after a successful launch. On the store fallback it stays
            // up.
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            // A fresh view intent is passed to MarketLinkOpener together with the store URI for
            // the same package id set above.
            Intent mxPlayStore = new Intent(Intent.ACTION_VIEW);
            MarketLinkOpener.open("market://details?id=com.mxtech.videoplayer.ad", mxPlayStore, context,
                    mxPlayStore);
        }
    }
}
