/*
 * Handles a pick in the source-quality list for an episode. The picked position i indexes the
 * streams of the first episode in the SerieResponse. A non-empty header and user agent from that
 * stream are copied into AppConstants, and the adapter's seriesName is set. The stream then goes
 * to EmbedActivity, to stream resolution, to the player choices, or to the cast queue popup. The
 * choice depends on its embed and resolve flags and on whether a cast session is connected.
 */
package app.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.ui.player.activities.EmbedActivity;

import app.util2.AppConstants;
import model2.MediaItem;
import app.home.EpisodeAdapter.EpisodeViewHolder;
import responses.SerieResponse;
import cast.CastSessionProvider;

public final class SourceQualityClick implements DialogInterface.OnClickListener {
    public final SerieResponse mediaSources;
    public final MediaItem episode;
    /**
     * The episode position captured when the list was built, passed on to showPlayerChoices; it is
     * separate from the picked position i.
     */
    public final int index;
    public final StreamSourceCallback holder;

    public SourceQualityClick(StreamSourceCallback streamSourceCallback, SerieResponse serieResponse, MediaItem mediaItem,
            int i) {
        this.holder = streamSourceCallback;
        this.mediaSources = serieResponse;
        this.episode = mediaItem;
        this.index = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EpisodeViewHolder episodeViewHolder = this.holder.holder;
        EpisodeAdapter adapter = episodeViewHolder.adapter;
        SerieResponse serieResponse = this.mediaSources;
        // Only the first episode of the response is read, and the dialog position i is used
        // directly as its stream index.
        if (serieResponse.getEpisodes().get(0).getStreams().get(i).getHeader() != null
                && !serieResponse.getEpisodes().get(0).getStreams().get(i).getHeader().isEmpty()) {
            // Null or empty values leave the static fields unchanged, so a stream without a header
            // keeps the value set by an earlier pick.
            AppConstants.lastError = serieResponse.getEpisodes().get(0).getStreams().get(i).getHeader();
        }
        if (serieResponse.getEpisodes().get(0).getStreams().get(i).getUserAgent() != null
                && !serieResponse.getEpisodes().get(0).getStreams().get(i).getUserAgent().isEmpty()) {
            AppConstants.appName = serieResponse.getEpisodes().get(0).getStreams().get(i).getUserAgent();
        }
        MediaItem mediaItem = this.episode;
        adapter.seriesName = mediaItem.getGenreName();
        // The embed flag is checked before the resolve flag, so a stream with both set to 1 opens
        // in EmbedActivity.
        if (serieResponse.getEpisodes().get(0).getStreams().get(i).getEmbedFlag() == 1) {
            String url = serieResponse.getEpisodes().get(0).getStreams().get(i).getUrl();
            Intent intent = new Intent(adapter.activity, EmbedActivity.class);
            intent.putExtra("link", url);
            adapter.activity.startActivity(intent);
        } else if (serieResponse.getEpisodes().get(0).getStreams().get(i).getResolveFlag() == 1) {
            EpisodeViewHolder.resolveStreams(episodeViewHolder, mediaItem,
                    serieResponse.getEpisodes().get(0).getStreams().get(i).getUrl());
        } else {
            CastSession currentSession = CastSessionProvider.getCurrentSession(adapter.activity);
            if (currentSession == null || !currentSession.isConnected()) {
                EpisodeViewHolder.showPlayerChoices(episodeViewHolder, mediaItem, this.index,
                        serieResponse.getEpisodes().get(0).getStreams().get(i).getUrl());
            } else {
                EpisodeViewHolder.showCastQueuePopup(episodeViewHolder, mediaItem, currentSession,
                        serieResponse.getEpisodes().get(0).getStreams().get(i).getUrl());
            }
        }
    }
}
