/*
 * Launches the picked quality option, with kind selecting one of four paths. Kinds 0 and 2 and the
 * default pass the URL at index in list to an AppUtils opener, together with a movie, a stream
 * item or the first episode, and then hide the dialog. Kind 1 sends the URL to a fixed external
 * player package through an explicit VIEW intent carrying title, poster and request headers. If
 * the player is absent, kind 1 falls back to that package's store listing. Each branch casts
 * holder and item to the types its kind expects.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.SnifferResultCallback;

import java.util.ArrayList;

import app.home.CastSessionHandler;
import app.home.StreamSessionHandler;
import app.util2.AppUtils;
import media.MediaTitle;
import media.SerieItem;
import model2.Episode;
import model2.MediaItem;
import app.util4.QualityOption;
import resolver.LinkResolver;
import seasons.EpisodeGroup;
import app.stream2.MediaSource;

public final class StreamPlayerListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final LinkResolver.QualityCallback holder;
    public final ArrayList list;
    public final int index;
    public final Parcelable item;
    public final Dialog dialog;

    public StreamPlayerListener(LinkResolver.QualityCallback qualityCallback, ArrayList arrayList, int index, Parcelable parcelable, Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = qualityCallback;
        this.list = arrayList;
        this.index = index;
        this.item = parcelable;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CastQualityCallback castQualityCallback = (CastQualityCallback) this.holder;
                MediaTitle mediaTitle = (MediaTitle) this.item;
                // Also passes the title's first video as a MediaSource; an empty video list makes
                // get(0) throw.
                AppUtils.openMovieLinkWithSource(castQualityCallback.owner.handler.adapter.context, ((QualityOption) this.list.get(this.index)).url, mediaTitle, (MediaSource) mediaTitle.getVideos().get(0));
                this.dialog.hide();
                return;
            case 1:
                SnifferResultCallback snifferResultCallback = (SnifferResultCallback) this.holder;
                SerieItem serieItem = (SerieItem) this.item;
                Dialog dialog = this.dialog;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((QualityOption) this.list.get(this.index)).url), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", serieItem.getTitle());
                intent.putExtra("poster", serieItem.getPoster());
                Bundle bundle = new Bundle();
                AnimeDetailsActivity animeDetailsActivity = snifferResultCallback.host.activity;
                // The header bundle is filled by PlayerHeaders.put under the "User-Agent" key, not
                // the "Referer" key that ExternalPlayerListener uses. The bundle then goes under
                // both the platform headers extra and the plain "headers" extra.
                app.dralavan.listeners.PlayerHeaders.put(animeDetailsActivity.settings, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeDetailsActivity.startActivity(intent);
                    // The dialog is hidden only after the launch succeeds; on the fallback path it
                    // stays visible.
                    dialog.hide();
                    return;
                } catch (ActivityNotFoundException exception) {
                    // A missing player package raises ActivityNotFoundException, so the store
                    // listing for the same package is tried next; if no app handles the market:
                    // URI, the click does nothing more.
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    try {
                        animeDetailsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // Neither the player nor a store app is available.
                    }
                    return;
                }
            case 2:
                StreamSessionHandler streamSessionHandler = (StreamSessionHandler) this.holder;
                MediaItem mediaItem = (MediaItem) this.item;
                AppUtils.launchStreamLink(streamSessionHandler.owner.activity.context, ((QualityOption) this.list.get(this.index)).url, mediaItem);
                this.dialog.hide();
                return;
            default:
                CastSessionHandler.EpisodeHolder.QualityDialogCallback qualityDialogCallback = (CastSessionHandler.EpisodeHolder.QualityDialogCallback) this.holder;
                MediaTitle mediaTitle2 = (MediaTitle) this.item;
                CastSessionHandler castSessionHandler = qualityDialogCallback.episodeHolder.castHandler;
                // Passes the handler's settings along with the first episode of the first season,
                // so both lists must be non-empty.
                AppUtils.openEpisodeLinkWithSettings(castSessionHandler.context, ((QualityOption) this.list.get(this.index)).url, (Episode) ((EpisodeGroup) mediaTitle2.getSeasons().get(0)).getEpisodes().get(0), castSessionHandler.settings);
                this.dialog.hide();
                return;
        }
    }
}
