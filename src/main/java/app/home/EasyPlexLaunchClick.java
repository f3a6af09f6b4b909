/*
 * Click handler that plays the first stream in a quality list. Every value is captured at
 * construction. onClick joins them with the MediaTitle's id, premium flag, external IMDb id and
 * name to build a media link, and stores the link on the shared CastSessionHandler. It then starts
 * the main player activity with the link and the title as extras, and hides the dialog.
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

public final class EasyPlexLaunchClick implements View.OnClickListener {
    /**
     * The episode holder inside this leads to the CastSessionHandler, which supplies the context
     * and cast name and receives the built link in its mediaLink field.
     */
    public final StreamListHolder holder;
    public final MediaTitle media;
    public final String title;
    public final String imdbId;
    /**
     * Only element 0 is read, so an empty list fails on click.
     */
    public final ArrayList<QualityOption> streams;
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
     * Width and height are unboxed with intValue() on click, so a null in either throws
     * NullPointerException.
     */
    public final Integer width;
    public final Integer height;
    public final float rating;
    public final String tag;
    public final String tagline;
    public final int version;
    public final Dialog dialog;

    public EasyPlexLaunchClick(StreamListHolder holder, MediaTitle media, String title, String imdbId,
            ArrayList<QualityOption> streams, String season, Integer episode, String quality, String posterUrl,
            String backdropUrl, String year, String genre, String overview, int runtime, String language,
            Integer width, Integer height, float rating, String tag, String tagline, int version, Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.title = title;
        this.imdbId = imdbId;
        this.streams = streams;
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
        CastSessionHandler holder2 = this.holder.episodeHolder.handler;
        // The factory takes its values by position, so each argument's place decides which field
        // of the link it fills. Storing the link on the handler replaces any link an earlier click
        // left there.
        holder2.mediaLink = MediaLinkFactory.newInstance(this.media.getId(), null, this.title, "1", this.imdbId, this.streams.get(0).url, this.season, null, this.episode, this.quality, this.posterUrl, this.backdropUrl, this.year, this.genre, null, this.overview, this.media.getPremium(), this.runtime, this.media.getImdbExternalId(), this.language, this.width.intValue(), this.height.intValue(), holder2.castName, this.media.getName(), this.rating, this.tag, this.tagline, this.version);
        Intent intent = new Intent(holder2.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", holder2.mediaLink);
        intent.putExtra("movie", this.media);
        holder2.context.startActivity(intent);
        // hide() only makes the dialog invisible; unlike dismiss() it does not end the dialog.
        this.dialog.hide();
    }
}
