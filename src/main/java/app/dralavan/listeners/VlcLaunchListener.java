/*
 * Launches the chosen stream of the first episode of a series response in an external video app
 * picked by package name, with title, poster and request headers as extras. If the app is missing
 * it opens that app's store listing. If no store app can take that either, the click has no
 * effect.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.AnimeStreamHost;

import responses.SerieResponse;
import model2.StreamSource;

public final class VlcLaunchListener implements View.OnClickListener {
    public final AnimeStreamHost streamHost;
    public final SerieResponse serieResponse;
    /**
     * Index into the streams of episode 0; only the first episode of the response is read.
     */
    public final int streamIndex;
    public final Dialog dialog;

    public VlcLaunchListener(AnimeStreamHost streamHost, 
                             SerieResponse serieResponse, 
                             int streamIndex, 
                             Dialog dialog) {
        this.streamHost = streamHost;
        this.serieResponse = serieResponse;
        this.streamIndex = streamIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = this.dialog;
        AnimeStreamHost host = this.streamHost;
        
        // Create intent to play video in VLC
        Intent intent = new Intent("android.intent.action.VIEW");
        
        SerieResponse response = this.serieResponse;
        StreamSource streamSource = response.getEpisodes().get(0).getStreams().get(this.streamIndex);
        Uri videoUri = Uri.parse(streamSource.getLink());
        
        intent.setDataAndType(videoUri, "video/*");
        intent.setPackage("org.videolan.vlc");
        
        // Pass metadata
        intent.putExtra("title", response.getEpisodes().get(0).getName());
        intent.putExtra("poster", response.getEpisodes().get(0).getPoster());
        
        // Request headers for the player
        Bundle headers = new Bundle();
        
        AnimeDetailsActivity activity = host.activity;
        // Passes the activity's settings and the header name "User-Agent" to fill the bundle. The
        // bundle is then attached under both the platform HTTP headers key and a plain "headers"
        // key.
        PlayerHeaders.put(activity.settings, headers, "User-Agent");
        
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);

        try {
            activity.startActivity(intent);
            // Runs only when the player starts, so on the store fallback the dialog stays open.
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            // Launch Play Store to install VLC
            Intent storeIntent = new Intent("android.intent.action.VIEW");
            Uri marketUri = Uri.parse("market://details?id=org.videolan.vlc");
            storeIntent.setData(marketUri);
            
            try {
                activity.startActivity(storeIntent);
            } catch (ActivityNotFoundException ignored) {
                // Neither the player nor a store app is available.
            }
        }
    }
}
