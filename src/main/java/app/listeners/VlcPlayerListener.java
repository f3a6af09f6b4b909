/*
 * Plays a chosen source, with kind picking the path. The first constructor fixes kind 0 and stores
 * a SerieResponse and a SerieItem. On click, kind 0 passes RewardHandler.playEpisode the response,
 * the item, the index and the link of source index in the first episode. The second constructor
 * takes kind from its caller. Kind 1 sends the QualityOption URL at index to a fixed external
 * player package with headers, opening the store listing if the package is missing; other kinds
 * launch the URL through AppUtils. Fields are cast back per kind, so kind and types must agree.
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
import com.elsator.ui.animes.AnimeStreamHandler;

import java.util.ArrayList;

import app.home.StreamOptionHost;
import app.util2.AppUtils;
import media.SerieItem;
import model2.Episode;
import model2.MediaItem;
import model2.StreamSource;
import app.util4.QualityOption;
import resolver.LinkResolver;
import responses.SerieResponse;

public final class VlcPlayerListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final Object holder;
    public final Object list;
    public final Parcelable item;
    public final int index;
    public final Dialog dialog;

    public VlcPlayerListener(MovieListAdapter.RewardHandler.RewardObserver rewardObserver, SerieResponse serieResponse, SerieItem serieItem, int index, Dialog dialog) {
        // Pinned to 0 because this constructor's field layout matches only the first branch.
        this.kind = 0;
        this.holder = rewardObserver;
        this.list = serieResponse;
        this.item = serieItem;
        this.index = index;
        this.dialog = dialog;
    }

    public VlcPlayerListener(LinkResolver.QualityCallback qualityCallback, ArrayList arrayList, int index, Parcelable parcelable, Dialog dialog, int kind) {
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
                MovieListAdapter.RewardHandler.RewardObserver rewardObserver = (MovieListAdapter.RewardHandler.RewardObserver) this.holder;
                SerieResponse serieResponse = (SerieResponse) this.list;
                Parcelable parcelable = this.item;
                MovieListAdapter.RewardHandler rewardHandler = rewardObserver.handler;
                // The index is used twice: it is passed to playEpisode, and it also selects the
                // stream source whose link is passed. The episode list must be non-empty, and the
                // source list must reach index.
                MovieListAdapter.RewardHandler.playEpisode(rewardHandler, serieResponse, (SerieItem) parcelable, this.index, ((StreamSource) ((Episode) serieResponse.getEpisodes().get(0)).getStreamSources().get(this.index)).getLink());
                this.dialog.hide();
                return;
            case 1:
                AnimeStreamHandler animeStreamHandler = (AnimeStreamHandler) this.holder;
                ArrayList arrayList = (ArrayList) this.list;
                SerieItem serieItem = (SerieItem) this.item;
                Dialog dialog = this.dialog;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((QualityOption) arrayList.get(this.index)).url), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", serieItem.getTitle());
                intent.putExtra("poster", serieItem.getPoster());
                Bundle bundle = new Bundle();
                AnimeDetailsActivity animeDetailsActivity = animeStreamHandler.observer.activity;
                // The header bundle gets only what PlayerHeaders.put adds under the "User-Agent"
                // key, and it goes under both the platform HTTP headers extra and the plain
                // "headers" extra.
                app.dralavan.listeners.PlayerHeaders.put(animeDetailsActivity.settings, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeDetailsActivity.startActivity(intent);
                    // The dialog is hidden only when the player starts; the fallback path returns
                    // with the dialog still shown.
                    dialog.hide();
                    return;
                } catch (ActivityNotFoundException exception) {
                    // ActivityNotFoundException means the package is not installed, so the store
                    // listing for the same package is opened through a market: URI; a failure
                    // there is swallowed.
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    try {
                        animeDetailsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // Neither the player nor a store app is available.
                    }
                    return;
                }
            default:
                StreamOptionHost streamOptionHost = (StreamOptionHost) this.holder;
                ArrayList arrayList2 = (ArrayList) this.list;
                MediaItem mediaItem = (MediaItem) this.item;
                AppUtils.launchStreamLink(streamOptionHost.owner.activity.context, ((QualityOption) arrayList2.get(this.index)).url, mediaItem);
                this.dialog.hide();
                return;
        }
    }
}
