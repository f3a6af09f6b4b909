/*
 * Launches the chosen stream of the first episode in a series response in an external video app
 * picked by package name, passing title, poster and request headers as extras. When that app is
 * missing it opens the app's store listing instead. If that also fails, the click has no effect.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elsator.ui.animes.AnimeStreamHost;

import responses.SerieResponse;
import model2.StreamSource;

public final class MxPlayerLaunchListener implements View.OnClickListener {
    public final AnimeStreamHost streamHost;
    public final SerieResponse serieResponse;
    /**
     * Index into the streams of episode 0 of serieResponse; only the first episode is ever read.
     */
    public final int index;
    public final Dialog dialog;

    public MxPlayerLaunchListener(AnimeStreamHost streamHost, SerieResponse serieResponse, 
                                  int index, Dialog dialog) {
        this.streamHost = streamHost;
        this.serieResponse = serieResponse;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = this.dialog;
        AnimeStreamHost streamHost = this.streamHost;
        
        Intent intent = new Intent("android.intent.action.VIEW");
        SerieResponse serieResponse = this.serieResponse;
        StreamSource stream = serieResponse.getEpisodes().get(0).getStreams().get(this.index);
        
        // Open the stream in MX Player
        Uri uri = Uri.parse(stream.getLink());
        intent.setDataAndType(uri, "video/*");
        intent.setPackage("com.mxtech.videoplayer.ad");
        
        // Add title and poster
        intent.putExtra("title", serieResponse.getEpisodes().get(0).getName());
        intent.putExtra("poster", serieResponse.getEpisodes().get(0).getPoster());
        
        // Request headers for the player
        Bundle headers = new Bundle();
        PlayerHeaders.put(
                streamHost.activity.settings,
                headers,
                "User-Agent"
        );
        
        // The same header bundle goes under two keys: the platform HTTP headers extra and a plain
        // "headers" extra.
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        
        try {
            streamHost.activity.startActivity(intent);
            // The dialog is hidden only after the player starts; on the store fallback it stays
            // open.
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            Intent marketIntent = new Intent("android.intent.action.VIEW");
            String marketUrl = "market://details?id=com.mxtech.videoplayer.ad";
            marketIntent.setData(Uri.parse(marketUrl));
            
            try {
                streamHost.activity.startActivity(marketIntent);
            } catch (ActivityNotFoundException ignored) {
                // Neither the player nor a store app is available.
            }
        }
    }
}
