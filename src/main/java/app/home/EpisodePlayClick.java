/*
 * Click handler that plays one chosen stream from an episode's quality list. onClick builds a
 * media link from the captured fields and the stream at the stored index, and writes it into the
 * shared CastSessionHandler's mediaLink. It then launches the main player activity with the link
 * and the MediaTitle as extras. Unlike the first-stream handler, it picks the stream by index and
 * also passes a subtitle value.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import api.model.MediaLinkFactory;
import app.util4.QualityOption;
import media.MediaTitle;

import java.util.ArrayList;

public final class EpisodePlayClick implements View.OnClickListener {
    public final MediaTitle media;
    public final String title;
    public final String imdbId;
    public final ArrayList<QualityOption> streams;
    /**
     * Selects the stream to play and must lie in 0..streams.size()-1. For example, with three
     * qualities and index 2, the third URL is used.
     */
    public final int index;
    public final String quality;
    public final Integer episode;
    public final String posterUrl;
    public final String backdropUrl;
    public final String year;
    public final String genre;
    public final String overview;
    /**
     * Passed to the link factory as given; it is never read anywhere else.
     */
    public final String subtitle;
    public final int runtime;
    public final String language;
    /**
     * Unboxed with intValue() on click, so width and height must both be non-null.
     */
    public final Integer width;
    public final Integer height;
    public final float rating;
    public final String tag;
    public final String tagline;
    public final int version;
    public final Dialog dialog;
    /**
     * The holder's episode holder leads to the CastSessionHandler that owns the context, the cast
     * name and the mediaLink slot.
     */
    public final StreamListHolder holder;

    public EpisodePlayClick(StreamListHolder holder, MediaTitle media, String title, String imdbId,
            ArrayList<QualityOption> streams, int index, String quality, Integer episode, String posterUrl,
            String backdropUrl, String year, String genre, String overview, String subtitle, int runtime,
            String language, Integer width, Integer height, float rating, String tag, String tagline, int version,
            Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.title = title;
        this.imdbId = imdbId;
        this.streams = streams;
        this.index = index;
        this.quality = quality;
        this.episode = episode;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.year = year;
        this.genre = genre;
        this.overview = overview;
        this.subtitle = subtitle;
        this.runtime = runtime;
        this.language = language;
        this.width = width;
        this.height = height;
        this.rating = rating;
        this.tag = tag;
        this.tagline = tagline;
        this.version = version;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CastSessionHandler castSessionHandler = this.holder.episodeHolder.handler;
        // The factory takes its arguments by position, so each argument's place decides which
        // field of the link it fills. Here quality follows the URL and subtitle follows a null, so
        // reordering swaps fields silently. The stored link replaces any link left by an earlier
        // click.
        castSessionHandler.mediaLink = MediaLinkFactory.newInstance(this.media.getId(), null, this.title, "1", this.imdbId, this.streams.get(this.index).url, this.quality, null, this.episode, this.posterUrl, this.backdropUrl, this.year, this.genre, this.overview, null, this.subtitle, this.media.getPremium(), this.runtime, this.media.getImdbExternalId(), this.language, this.width.intValue(), this.height.intValue(), castSessionHandler.castName, this.media.getName(), this.rating, this.tag, this.tagline, this.version);
        Intent intent = new Intent(castSessionHandler.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", castSessionHandler.mediaLink);
        intent.putExtra("movie", this.media);
        castSessionHandler.context.startActivity(intent);
        // The dialog is dismissed only after the player activity has been started.
        this.dialog.dismiss();
    }
}
