/*
 * Click handler with two behaviors chosen by kind; the owner, items and details fields are untyped
 * and are cast to match kind. Kind 0 sends the quality option at index to an external web video
 * cast app with title, poster and HTTP headers, and opens its store page if the app is missing.
 * Any other kind streams the source at index from the first episode of the first season of the
 * cast data, then hides the bottom sheet dialog.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.SnifferResultCallback;

import java.util.ArrayList;

import android.os.Bundle;
import app.home.CastSessionHandler;
import app.util2.AppUtils;
import app.util4.QualityOption;
import media.MediaTitle;
import media.SerieItem;
import model2.Episode;
import model2.StreamSource;
import seasons.EpisodeGroup;

public final  class MxPlayerListener implements View.OnClickListener {

    public final int index;
    public final Object details;
    public final Object items;
    public final int kind;
    public final Object owner;


    /**
     * Callers must pass objects matching kind: a SnifferResultCallback, a list of QualityOption
     * and a SerieItem for kind 0, otherwise an EpisodeHolder, a MediaTitle and a Dialog; any
     * mismatch throws ClassCastException in onClick.
     */
    public MxPlayerListener(Object owner, Object items, int index, Object details, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0 -> {
                // Hand the chosen source to the external web video cast app
                SnifferResultCallback owner2 = (SnifferResultCallback) this.owner;
                ArrayList links = (ArrayList) this.items;
                SerieItem episode = (SerieItem) this.details;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                QualityOption qualityOption = (QualityOption) links.get(this.index);
                intent.setDataAndType(Uri.parse(qualityOption.url), "video/*");
                // Setting the package targets only that app, so startActivity throws
                // ActivityNotFoundException when it is absent, which leads to the store fallback
                // below.
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", episode.getTitle());
                intent.putExtra("poster", episode.getPosterPath());
                Bundle extras = new Bundle();
                AnimeDetailsActivity activity = owner2.detailsHolder.owner;
                // Headers go into one bundle: the Referer entry through PlayerHeaders with the app
                // settings, then the configured User-Agent.
                PlayerHeaders.put(activity.settings, extras, "Referer");
                extras.putString("User-Agent", activity.settings.loadConfig().getUserAgent());
                // The same bundle is sent under both the Android HTTP headers extra and a plain
                // "headers" extra.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", extras);
                intent.putExtra("headers", extras);
                intent.putExtra("secure_uri", true);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    // Fallback opens the app's store listing through a market URI; if no store app
                    // exists either, nothing happens.
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        activity.startActivity(intent2);
                    } catch (ActivityNotFoundException ignored) {
                        // Neither the player nor a store app is available.
                    }
                }
            }
            default -> {
                CastSessionHandler.EpisodeHolder owner3 = (CastSessionHandler.EpisodeHolder) this.owner;
                MediaTitle castData = (MediaTitle) this.items;
                Dialog bottomsheetDialog = (Dialog) this.details;
                // Only the first episode of the first season is used, and index picks one of its
                // sources, so index must be a valid position in that episode's source list.
                String url = ((StreamSource) ((Episode) ((EpisodeGroup) castData.getSeasons().get(0)).getEpisodes().get(0)).getSources().get(this.index)).getUrl();
                Episode episode2 = (Episode) ((EpisodeGroup) castData.getSeasons().get(0)).getEpisodes().get(0);
                AppUtils.startStream(owner3.owner.context, url, episode2);
                // hide keeps the dialog object so it can be shown again instead of dismissing it.
                bottomsheetDialog.hide();
            }
        }
    }
}
