package app.ui.handlers2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.util4.QualityOption;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import media.SerieItem;

import java.util.ArrayList;

/**
 * Click listener for the "Open in VLC" button in the quality picker
 * dialog. Fires a {@code VIEW} intent at the VLC package, or opens its
 * store page when VLC is not installed.
 */
public final class VlcLaunchClickListener implements View.OnClickListener {

    public final SourceLoadCallback holder;
    public final Dialog dialog;
    public final SerieItem video;
    public final ArrayList qualities;
    public final int index;

    public VlcLaunchClickListener(SourceLoadCallback holder, ArrayList qualities, int index,
                                  SerieItem video, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
        this.video = video;
        this.qualities = qualities;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        Dialog d = dialog;
        SourceLoadCallback h = holder;
        SerieItem vdo = video;
        ArrayList qli = qualities;
        int idx = index;
        Intent callVLC = new Intent(Intent.ACTION_VIEW);
        Uri videoUri = Uri.parse(((QualityOption) qli.get(idx)).url);
        callVLC.setDataAndType(videoUri, "video/*");
        // setPackage limits resolution to that one app, so a missing install raises
        // ActivityNotFoundException instead of showing a chooser.
        callVLC.setPackage("org.videolan.vlc");
        callVLC.putExtra("title", vdo.getTitle());
        callVLC.putExtra("poster", vdo.getPosterPath());
        // The same bundle goes under both the platform HTTP headers key and a plain headers key,
        // so a player reading either key gets the user agent.
        Bundle bundle = new Bundle();
        SerieDetailsActivity activity = h.host.activity;
        bundle.putString("User-Agent", activity.appSettings.getSettings().getUserAgent());
        callVLC.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
        callVLC.putExtra("headers", bundle);
        callVLC.putExtra("secure_uri", true);
        try {
            activity.startActivity(callVLC);
            // Reached only if startActivity did not throw.
            d.hide();
        } catch (ActivityNotFoundException e3) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            // A market: URI for the same package id, opened by whichever store app handles it.
            browserIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
            try {
                activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException ignored) {
                // Neither the player nor a store app is available.
            }
        }
    }
}
