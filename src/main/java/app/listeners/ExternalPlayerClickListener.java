/*
 * Runs one of three external playback actions when a view is clicked, chosen by the mode fixed at
 * construction. The three untyped fields are cast to different types per mode, so the caller must
 * pass the matching holder, data and extra objects.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.player.intents.PlaybackOwner;
import model2.Episode;
import media.DownloadEntity;
import media.MediaTitle;
import app.util4.QualityOption;
import responses.SerieResponse;
import app.util2.AppUtils;

import java.util.ArrayList;

/**
 * Click listener whose action depends on mode: 0 casts a movie with the web caster,
 * 1 opens an episode in VLC, any other value opens a download in MX Player.
 */
public final class ExternalPlayerClickListener implements View.OnClickListener {
    /**
     * 0 and 1 pick the first two cases; every other value takes the default case.
     */
    public final int mode;
    public final Object holder;
    public final Object data;
    public final Object extra;
    public final Dialog dialog;

    public ExternalPlayerClickListener(final Object owner, final Object data2, final Object extra2, final Dialog dialog2, final int mode) {
        this.mode = mode;
        this.holder = owner;
        this.data = data2;
        this.extra = extra2;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                CastQualityCallback callbackHolder = (CastQualityCallback) this.holder;
                ArrayList items = (ArrayList) this.data;
                MediaTitle streamRequest = (MediaTitle) this.extra;
                // Only the first quality option's url is used; the list must hold at least one
                // entry.
                AppUtils.startWebCaster(callbackHolder.owner.handler.adapter.activity, ((QualityOption) items.get(0)).url, streamRequest);
                this.dialog.hide();
                break;
            }
            case 1: {
                SourceSelectCallback callbackHolder = (SourceSelectCallback) this.holder;
                ArrayList items = (ArrayList) this.data;
                SerieResponse result = (SerieResponse) this.extra;
                // Uses the first quality's url and the response's first episode.
                AppUtils.openEpisodeInVlc(callbackHolder.host.handler.adapter.activity, ((QualityOption) items.get(0)).url, (Episode) result.getEpisodes().get(0));
                this.dialog.hide();
                break;
            }
            default: {
                PlaybackOwner playbackOwner = (PlaybackOwner) this.holder;
                DownloadEntity downloadEntity = (DownloadEntity) this.data;
                Context context = (Context) this.extra;
                Dialog dialog2 = this.dialog;
                Intent intent = new Intent("android.intent.action.VIEW");
                // Restricting the intent to one package means a missing app raises
                // ActivityNotFoundException instead of showing a chooser.
                intent.setDataAndType(Uri.parse(downloadEntity.getLink()), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", downloadEntity.getTitle());
                intent.putExtra("poster", downloadEntity.getPoster());
                Bundle bundle = new Bundle();
                // The same header bundle goes under two extra keys below, a platform key and a
                // plain one, so either key finds it.
                bundle.putString("User-Agent", playbackOwner.headers);
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent);
                    // The dialog is hidden only after the player starts; on failure it stays open
                    // while the store page opens.
                    dialog2.hide();
                } catch (ActivityNotFoundException e2) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    util.MarketLinkOpener.open("market://details?id=com.mxtech.videoplayer.ad", intent2, context, intent2);
                }
                break;
            }
        }
    }
}
