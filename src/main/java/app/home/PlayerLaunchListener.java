/*
 * Launches EasyPlexMainPlayer for one stream of the movie's first episode in its first season. On
 * a click, it builds a media key from the stored stream details and from that stream's link, host,
 * file name and priority. The key is stored as the CastSessionHandler's mediaKey and passed to the
 * player with the movie. The listener keeps no state between clicks, and every value it forwards
 * is fixed at construction.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import api.model.MediaLinkFactory;

import media.MediaTitle;

public final class PlayerLaunchListener implements View.OnClickListener {
    public final CastSessionHandler.EpisodeHolder holder;
    public final MediaTitle movie;
    public final String streamUrl;
    public final String streamName;
    /**
     * Position in the streams list of the first season's first episode; the stream link, host,
     * file name and priority are read from there.
     */
    public final int index;
    public final String quality;
    public final Integer season;
    public final String episodeName;
    public final String server;
    public final String bitrate;
    public final String region;
    public final String format;
    public final String note;
    public final int size;
    public final String subtitle;
    public final Integer width;
    public final Integer height;
    public final float rating;
    public final Dialog dialog;

    /**
     * Many parameters are Strings or Integers in a row, so swapped arguments still compile but
     * land in the wrong key slot. Callers must keep this exact order.
     */
    public PlayerLaunchListener(CastSessionHandler.EpisodeHolder holder, MediaTitle movie, String streamUrl, String streamName, int index, String quality, Integer season, String episodeName, String server, String bitrate, String region, String format, String note, int size, String subtitle, Integer width, Integer height, float rating, Dialog dialog) {
        this.holder = holder;
        this.movie = movie;
        this.streamUrl = streamUrl;
        this.streamName = streamName;
        this.index = index;
        this.quality = quality;
        this.season = season;
        this.episodeName = episodeName;
        this.server = server;
        this.bitrate = bitrate;
        this.region = region;
        this.format = format;
        this.note = note;
        this.size = size;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
        this.rating = rating;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CastSessionHandler handler = this.holder.handler;
        MediaTitle movie = this.movie;

        // Stored on the shared handler before the intent is built. The path
        // seasons[0].episodes[0].streams[index] must exist, or the get calls throw before the
        // player starts.
        handler.mediaKey = MediaLinkFactory.newInstance(
                movie.getId(),
                null,
                this.streamUrl,
                "1",
                this.streamName,
                movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.index).getLink(),
                this.quality,
                null,
                this.season,
                this.episodeName,
                this.server,
                this.bitrate,
                this.region,
                this.format,
                null,
                this.note,
                movie.getPremium(),
                this.size,
                movie.getImdbExternalId(),
                this.subtitle,
                this.width,
                this.height,
                handler.userAgent,
                movie.getName(),
                this.rating,
                movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.index).getHost(),
                movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.index).getFileName(),
                movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.index).getPriority()
        );

        // The key goes under "easyplex_media_key" and the movie under "movie", both read from the
        // handler and this listener.
        Intent intent = new Intent(handler.activity, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", handler.mediaKey);
        intent.putExtra("movie", movie);
        handler.activity.startActivity(intent);

        // The choice dialog is dismissed after the launch, whether or not the player opened.
        dialog.dismiss();
    }
}
