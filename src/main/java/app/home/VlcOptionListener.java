/*
 * Handles a tap on a quality row by playing the chosen link and then dismissing the dialog. The
 * action value decides how host, data and extra are cast and which AppUtils player call is made.
 */
package app.home;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

import media.MediaTitle;
import model2.MediaItem;
import app.util4.QualityOption;
import responses.SerieResponse;
import app.util2.AppUtils;

public final class VlcOptionListener implements View.OnClickListener {
    public final int action;
    public final Object host;
    public final Object data;
    public final int position;
    public final Parcelable extra;
    public final Dialog dialog;
    public VlcOptionListener(Object host, Object data, int position, Parcelable extra, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.data = data;
        this.position = position;
        this.extra = extra;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        // Action 0 expects a CastOptionHost, a SerieResponse and a MediaItem. Action 1 expects a
        // SeasonClickHolder, a QualityOption list and a MediaTitle. Any other value expects an
        // EpisodeClickHolder with the same list and title; mismatched types throw
        // ClassCastException.
        switch (action) {
        case 0:
            CastOptionHost host = (CastOptionHost) this.host;
            SerieResponse response = (SerieResponse) this.data;
            MediaItem item = (MediaItem) this.extra;
            AppUtils.startStream(host.owner.controller.activity, response.getEpisodes().get(0).getStreamSources().get(position).getLink(), item);
            break;
        case 1:
            StreamPlayer.QueueHolder.SeasonClickHolder holder = (StreamPlayer.QueueHolder.SeasonClickHolder) this.host;
            // Here position indexes the QualityOption list, whereas in case 0 it indexes the first
            // episode's stream sources.
            AppUtils.playSeasonStream(holder.queue.player.activity, ((ArrayList<QualityOption>) data).get(position).url, ((MediaTitle) extra).getSeasons().get(0).getEpisodes().get(0));
            break;
        default:
            StreamPlayer.QueueHolder.EpisodeClickHolder episodeHolder = (StreamPlayer.QueueHolder.EpisodeClickHolder) this.host;
            AppUtils.playAnimeStream(episodeHolder.queue.player.activity, ((ArrayList<QualityOption>) data).get(position).url, ((MediaTitle) extra).getSeasons().get(0).getEpisodes().get(0));
            break;
        }
        // Runs after every branch, so the dialog closes whichever player was started.
        dialog.dismiss();
    }
}
