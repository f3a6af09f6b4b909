/*
 * Click handler that plays a single known URL for a movie. onClick combines the captured fields
 * with the MediaTitle's id, premium flag, external IMDb id and name to build a media link, and
 * stores it in the handler's mediaKey field. It then starts the main player activity with the link
 * and the title, and hides the dialog. It takes the URL directly instead of a quality list, and
 * its holder is the episode holder itself.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import api.model.MediaLinkFactory;
import media.MediaTitle;
import app.home.CastSessionHandler.EpisodeHolder;

public final class MovieDirectPlayClick implements View.OnClickListener {
    public final MediaTitle media;
    public final String title;
    public final String imdbId;
    /**
     * Passed unchanged as the stream URL of the link; nothing here checks that it is non-null or
     * non-empty.
     */
    public final String url;
    public final String season;
    public final Integer episode;
    public final String quality;
    public final String posterUrl;
    public final String backdropUrl;
    public final String year;
    public final String genre;
    public final String overview;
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
    public final EpisodeHolder holder;

    public MovieDirectPlayClick(EpisodeHolder holder, MediaTitle media, String title, String imdbId, String url,
            String season, Integer episode, String quality, String posterUrl, String backdropUrl, String year,
            String genre, String overview, int runtime, String language, Integer width, Integer height, float rating,
            String tag, String tagline, int version, Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.title = title;
        this.imdbId = imdbId;
        this.url = url;
        this.season = season;
        this.episode = episode;
        this.quality = quality;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.year = year;
        this.genre = genre;
        this.overview = overview;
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
        CastSessionHandler castSessionHandler = this.holder.handler;
        // Stored in mediaKey, which is a different handler field from the mediaLink filled by the
        // list-based click handlers; the intent carries the same object.
        castSessionHandler.mediaKey = MediaLinkFactory.newInstance(this.media.getId(), null, this.title, "1", this.imdbId, this.url,
                this.season, null, this.episode, this.quality, this.posterUrl, this.backdropUrl, this.year, this.genre,
                null, this.overview, this.media.getPremium(), this.runtime, this.media.getImdbExternalId(), this.language,
                this.width.intValue(), this.height.intValue(), castSessionHandler.castName, this.media.getName(),
                this.rating, this.tag, this.tagline, this.version);
        Intent intent = new Intent(castSessionHandler.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", castSessionHandler.mediaKey);
        intent.putExtra("movie", this.media);
        castSessionHandler.context.startActivity(intent);
        // hide() only makes the dialog invisible and does not dismiss it.
        this.dialog.hide();
    }
}
