/*
 * Sends a chosen stream to a player, selected by kind. Kinds 0 and 2 look up the link in the first
 * episode's stream sources, open it through AppUtils, and then hide the Dialog carried in item.
 * Kind 1 builds an explicit VIEW intent for a fixed external player package, with title, poster
 * and request headers. If that package is missing, kind 1 opens its store listing instead. There
 * is no dialog field here; when a dialog is needed, it travels in item.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.AnimeStreamHandler;

import java.util.ArrayList;

import app.home.CastSessionHandler;
import app.util2.AppUtils;
import media.MediaTitle;
import media.SerieItem;
import model2.Episode;
import model2.StreamSource;
import app.util4.QualityOption;
import responses.SerieResponse;
import seasons.EpisodeGroup;

public final class ExternalPlayerListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final Object holder;
    public final Object list;
    public final int index;
    public final Object item;

    public ExternalPlayerListener(Object holder, Object list, int index, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.list = list;
        this.index = index;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MovieListAdapter.RewardHandler.RewardObserver rewardObserver = (MovieListAdapter.RewardHandler.RewardObserver) this.holder;
                SerieResponse serieResponse = (SerieResponse) this.list;
                Dialog dialog = (Dialog) this.item;
                MovieListAdapter movieListAdapter = rewardObserver.handler.adapter;
                // Also passes the adapter's settings, which the plain openEpisodeLink call in the
                // default branch does not receive.
                AppUtils.openEpisodeLinkWithSettings(movieListAdapter.context, ((StreamSource) ((Episode) serieResponse.getEpisodes().get(0)).getStreamSources().get(this.index)).getLink(), (Episode) serieResponse.getEpisodes().get(0), movieListAdapter.settings);
                dialog.hide();
                return;
            case 1:
                AnimeStreamHandler animeStreamHandler = (AnimeStreamHandler) this.holder;
                ArrayList arrayList = (ArrayList) this.list;
                SerieItem serieItem = (SerieItem) this.item;
                // Naming a package means the system offers no chooser; if the package is not
                // installed, startActivity throws ActivityNotFoundException, and the catch below
                // turns that into a store lookup.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((QualityOption) arrayList.get(this.index)).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", serieItem.getTitle());
                intent.putExtra("poster", serieItem.getPoster());
                Bundle bundle = new Bundle();
                // The header bundle is filled through PlayerHeaders.put with the "Referer" key,
                // and then gets User-Agent from the activity's settings.
                app.dralavan.listeners.PlayerHeaders.put(animeStreamHandler.observer.activity.settings, bundle, "Referer");
                AnimeDetailsActivity animeDetailsActivity = animeStreamHandler.observer.activity;
                bundle.putString("User-Agent", animeDetailsActivity.settings.getSettings().getUserAgent());
                // The same bundle goes under both the platform's HTTP headers extra and a plain
                // "headers" key, so a player reading either key receives it.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeDetailsActivity.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    // The fallback opens the store listing for the same package through a market:
                    // URI; this branch hides no dialog on either path.
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        animeDetailsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // Neither the player nor a store app is available.
                    }
                }
                return;
            default:
                CastSessionHandler.EpisodeHolder episodeHolder = (CastSessionHandler.EpisodeHolder) this.holder;
                MediaTitle mediaTitle = (MediaTitle) this.list;
                Dialog dialog2 = (Dialog) this.item;
                AppUtils.openEpisodeLink(episodeHolder.castHandler.context, ((StreamSource) ((Episode) ((EpisodeGroup) mediaTitle.getSeasons().get(0)).getEpisodes().get(0)).getStreamSources().get(this.index)).getLink(), (Episode) ((EpisodeGroup) mediaTitle.getSeasons().get(0)).getEpisodes().get(0));
                dialog2.hide();
                return;
        }
    }
}
