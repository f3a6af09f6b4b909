/*
 * Plays the quality the user picks from the dialog built by SourceCallback. The picked index
 * selects a QualityOption, whose url goes into a MediaLinkFactory. The factory also takes the
 * title's id, premium flag and name, the adapter's searchQuery and the values captured at
 * construction. The result is stored on the adapter and handed to the player activity.
 */
package app.player;

import android.content.DialogInterface;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import api.model.MediaLinkFactory;
import media.MediaTitle;
import app.util4.QualityOption;

public final class QualityClickListener implements DialogInterface.OnClickListener {
    public final SourceCallback sourceCallback;
    public final MediaTitle movie;
    public final String mediaTitle;
    public final String mediaId;
    /**
     * QualityOption entries in the same order as the dialog items, so a clicked index maps
     * straight to one of them.
     */
    public final ArrayList sources;
    public final String posterUrl;
    public final Integer seasonNumber;
    public final String episodeTitle;
    public final String referer;
    public final String subtitleUrl;
    public final String quality;
    public final String server;
    public final String language;
    public final int mediaType;
    public final String userAgent;
    /**
     * Unboxed to int in onClick, so a null here or in endPosition throws NullPointerException on
     * click.
     */
    public final Integer startPosition;
    public final Integer endPosition;
    public final float rating;
    public final String category;
    public final String year;
    public final int flags;

    public QualityClickListener(
            SourceCallback sourceCallback,
            MediaTitle movie,
            String mediaTitle,
            String mediaId,
            ArrayList sources,
            String posterUrl,
            Integer seasonNumber,
            String episodeTitle,
            String referer,
            String subtitleUrl,
            String quality,
            String server,
            String language,
            int mediaType,
            String userAgent,
            Integer startPosition,
            Integer endPosition,
            float rating,
            String category,
            String year,
            int flags
    ) {
        this.sourceCallback = sourceCallback;
        this.movie = movie;
        this.mediaTitle = mediaTitle;
        this.mediaId = mediaId;
        this.sources = sources;
        this.posterUrl = posterUrl;
        this.seasonNumber = seasonNumber;
        this.episodeTitle = episodeTitle;
        this.referer = referer;
        this.subtitleUrl = subtitleUrl;
        this.quality = quality;
        this.server = server;
        this.language = language;
        this.mediaType = mediaType;
        this.userAgent = userAgent;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.rating = rating;
        this.category = category;
        this.year = year;
        this.flags = flags;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Reaches the row holder through SourceCallback and then DetailsLoadCallback.
        PlayerMoviesAdapter.MovieViewHolder parent = sourceCallback.parentCallback.owner;
        MediaTitle movie = this.movie;

        String id = movie.getId();
        String url = ((QualityOption) sources.get(i)).url;
        Integer premium = movie.getPremium();
        int subtitleFlags = this.startPosition;
        int downloadFlag = this.endPosition;
        PlayerMoviesAdapter adapter = parent.adapter;
        String searchQuery = adapter.searchQuery;
        String name = movie.getName();
        // The arguments are positional and many share a type, so their order must stay in step
        // with MediaLinkFactory.newInstance. The type is fixed as "anime".
        MediaLinkFactory mediaLinkFactory = MediaLinkFactory.newInstance(id, null, this.mediaTitle, "anime", this.mediaId, url, this.posterUrl, null, this.seasonNumber, this.episodeTitle, this.referer, this.subtitleUrl, this.quality, this.server, null, this.language, premium, this.mediaType, null, this.userAgent, subtitleFlags, downloadFlag, searchQuery, name, this.rating, this.category, this.year, this.flags);
        // The selection is stored on the adapter first, and playback reads it back from there.
        parent.adapter.selected = mediaLinkFactory;
        ((EasyPlexMainPlayer) parent.adapter.context).startPlayback(parent.adapter.selected);
    }
}
