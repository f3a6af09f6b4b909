/*
 * Click handler that opens a stream URL in VLC as video, passing a title, the media's poster and
 * User-Agent and Referer headers. If VLC is missing it opens VLC's store listing, and if no store
 * app handles that either it does nothing. The dialog is hidden in every case.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.util2.AppConstants;
import app.util2.AppUtils;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import app.stream2.MediaSource;
import media.MediaTitle;

public class PlayerLaunchClickListener implements View.OnClickListener {

    public final MovieDetailsActivity activity;

    public final String streamUrl;

    public final MediaTitle media;

    public final Dialog dialog;

    public PlayerLaunchClickListener(Dialog dialog, MovieDetailsActivity activity, MediaSource m, String streamUrl, MediaTitle media) {
        this.activity = activity;
        this.streamUrl = streamUrl;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Context context = activity;
        // Open the stream in VLC with the request headers; fall back to VLC's store page.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse(streamUrl), "video/*");
        // Restricting the intent to VLC's package makes startActivity throw
        // ActivityNotFoundException when VLC isn't installed, which triggers the fallback.
        intent.setPackage("org.videolan.vlc");
        // The title comes from the shared AppUtils.currentTitle, not from media.
        intent.putExtra("title", AppUtils.currentTitle);
        intent.putExtra("poster", media.getPosterPath());
        Bundle bundle = new Bundle();
        bundle.putString("User-Agent", AppConstants.USER_AGENT);
        bundle.putString("Referer", AppConstants.header);
        // The same header bundle goes under the standard Android media header extra and under a
        // plain "headers" key.
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
        intent.putExtra("headers", bundle);
        intent.putExtra("secure_uri", true);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent storeIntent = new Intent("android.intent.action.VIEW");
            storeIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
            try {
                context.startActivity(storeIntent);
            } catch (ActivityNotFoundException ignored) {
                // Neither the player nor a store app is available.
            }
        }
        // hide keeps the dialog so it can be shown again, unlike dismiss.
        dialog.hide();
    }
}
