/*
 * Carries out the choice made in a stream-source dialog: the clicked button's index picks an
 * entry, and kind decides where that entry comes from and which player call gets the link. Kinds 0
 * and 2 read the stream sources of the first episode, taken from the response or from the first
 * season. Kind 1 passes the index itself to the cast menu host. Every kind then hides the dialog
 * rather than dismissing it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.home.CastSessionHandler;
import app.home.RefreshDispatcher;
import app.util2.AppUtils;
import media.MediaTitle;
import model2.Episode;
import model2.MediaItem;
import model2.StreamSource;
import responses.SerieResponse;
import seasons.EpisodeGroup;

public final class DialogButtonListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final int index;
    public final Dialog dialog;

    public DialogButtonListener(Object first, Object second, int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MovieListAdapter.RewardHandler.RewardObserver rewardObserver;
        switch (this.kind) {
            case 0:
                rewardObserver = (MovieListAdapter.RewardHandler.RewardObserver) this.first;
                SerieResponse serieResponse = (SerieResponse) this.second;
                MovieListAdapter movieListAdapter = rewardObserver.handler.adapter;
                // Needs at least one episode and a source at index; an empty list or an index past
                // the end throws IndexOutOfBoundsException. With index 2, the third source of
                // episode 0 is opened.
                AppUtils.openEpisodeLink(movieListAdapter.context, ((StreamSource) ((Episode) serieResponse.getEpisodes().get(0)).getStreamSources().get(this.index)).getLink(), (Episode) serieResponse.getEpisodes().get(0));
                this.dialog.hide();
                return;
            case 1:
                RefreshDispatcher.CastMenuHost castMenuHost = (RefreshDispatcher.CastMenuHost) this.first;
                MediaItem mediaItem = (MediaItem) this.second;
                castMenuHost.startStream(this.index, mediaItem.getLink(), mediaItem);
                this.dialog.hide();
                return;
            default:
                CastSessionHandler.EpisodeHolder episodeHolder = (CastSessionHandler.EpisodeHolder) this.first;
                MediaTitle mediaTitle = (MediaTitle) this.second;
                // Same lookup as kind 0 but one level deeper: season 0, then episode 0, then the
                // source at index.
                AppUtils.playEpisodeLink(episodeHolder.castHandler.context, ((StreamSource) ((Episode) ((EpisodeGroup) mediaTitle.getSeasons().get(0)).getEpisodes().get(0)).getStreamSources().get(this.index)).getLink(), (Episode) ((EpisodeGroup) mediaTitle.getSeasons().get(0)).getEpisodes().get(0));
                this.dialog.hide();
                return;
        }
    }
}
