/*
 * Launches the given video URL in one specific external player by an explicit-package view intent.
 * It attaches title, poster and a User-Agent header bundle read from owner.host.outer.headers. A
 * missing player leads to its store page instead.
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

public final class MxPlayerLauncher implements View.OnClickListener {

    public final PlaybackOwner owner;
    public final String url;
    public final DownloadEntity item;
    public final Context context;
    public final Dialog dialog;

    public MxPlayerLauncher(PlaybackOwner owner, String url, DownloadEntity item, Context context, Dialog dialog) {
        this.owner = owner;
        this.url = url;
        this.item = item;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        // Restricting the intent to one package makes startActivity throw
        // ActivityNotFoundException when that package is not installed.
        intent.setPackage("com.mxtech.videoplayer.ad");
        intent.putExtra("title", item.getTitle());
        intent.putExtra("poster", item.getPoster());
        // Passes the User-Agent header on to the external player
        Bundle headers = new Bundle();
        headers.putString("User-Agent", owner.host.outer.headers);
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        // Both header keys carry the same Bundle, covering players that look under either name.
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);

        try {
            context.startActivity(intent);
            // Reached only when startActivity returned normally, so a failed launch leaves the
            // dialog showing.
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            // The fallback opens the store listing whose id matches the package set on the launch
            // intent.
            Intent mxIntent = new Intent(Intent.ACTION_VIEW);
            MarketLinkOpener.open("market://details?id=com.mxtech.videoplayer.ad", mxIntent, context,
                    mxIntent);
        }
    }
}
