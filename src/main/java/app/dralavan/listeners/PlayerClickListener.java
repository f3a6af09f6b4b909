/*
 * Click handler with two behaviors chosen by kind. Kind 0 opens the quality option at index in VLC
 * with the title, poster and a header bundle, hides the dialog only after a successful launch, and
 * otherwise opens VLC's store page. Any other kind streams that option's URL for the first episode
 * of the first season and hides the dialog.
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
import resolver.LinkResolver;
import seasons.EpisodeGroup;

public final  class PlayerClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final MediaTitle details;
    public final int index;
    public final ArrayList sources;
    public final int kind;
    public final LinkResolver.QualityCallback owner;

    /**
     * owner and details are cast by kind in onClick: kind 0 needs a SnifferResultCallback and a
     * SerieItem, any other kind a QualityDialogCallback.
     */
    public PlayerClickListener(LinkResolver.QualityCallback owner, ArrayList list, int index, MediaTitle details, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.sources = list;
        this.index = index;
        this.details = details;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0 -> {
                // Hand the chosen source to VLC
                SnifferResultCallback owner = (SnifferResultCallback) this.owner;
                SerieItem episode = (SerieItem) this.details;
                Dialog dialog = this.dialog;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // index must be a valid position in sources, or get throws
                // IndexOutOfBoundsException.
                QualityOption qualityOption = (QualityOption) sources.get(this.index);
                intent.setDataAndType(Uri.parse(qualityOption.url), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", episode.getTitle());
                intent.putExtra("poster", episode.getPosterPath());
                Bundle bundle = new Bundle();
                AnimeDetailsActivity appActivity = owner.detailsHolder.owner;
                // Only the User-Agent entry is added through PlayerHeaders here; no Referer is put
                // in this bundle.
                PlayerHeaders.put(appActivity.settings, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    appActivity.startActivity(intent);
                    // The dialog is hidden only after startActivity returns; when the store
                    // fallback runs, it stays visible.
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    try {
                        appActivity.startActivity(intent2);
                    } catch (ActivityNotFoundException ignored) {
                        // Neither the player nor a store app is available.
                    }
                }
            }
            default -> {
                CastSessionHandler.EpisodeHolder.QualityDialogCallback qualityDialogCallback = (CastSessionHandler.EpisodeHolder.QualityDialogCallback) this.owner;
                MediaTitle castData = this.details;

                // The URL comes from the chosen quality option, while the episode is always the
                // first of the first season.
                String url = ((QualityOption) sources.get(this.index)).url;
                Episode episode2 = (Episode) ((EpisodeGroup) castData.getSeasons().get(0)).getEpisodes().get(0);
                AppUtils.startStream(qualityDialogCallback.holder.owner.context, url, episode2);
                // The same dialog passed to the constructor is hidden after the stream starts.
                dialog.hide();
            }
        }
    }
}
