/*
 * Click handler for the built-in player option of a quality picker. It carries the episode display
 * data captured when the picker was built. It merges that data with the chosen server entry and
 * the first quality URL into a media key, and stores the key on the cast session handler. It then
 * starts the player activity with the key and the title, and closes the dialog.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import media.MediaTitle;
import api.model.MediaLinkFactory;
import app.util4.QualityOption;

public final class PlayerOptionClickListener implements View.OnClickListener {
    public final QualitySelectCallback owner;
    public final MediaTitle movie;
    /**
     * Index into the sources of the first season's first episode; it selects the server, quality,
     * user agent, header and DRM type.
     */
    public final int position;
    public final String title;
    /**
     * Untyped list whose elements are cast to QualityOption; only element 0 is read here.
     */
    public final ArrayList sources;
    public final String subtitle;
    public final Integer seasonNumber;
    public final String showName;
    public final String episodeName;
    public final String seasonName;
    public final String imageUrl;
    public final String airDate;
    public final String referrer;
    public final Integer runtime;
    public final Integer year;
    public final String episodeOverview;
    public final float rating;
    public final Dialog dialog;

    public PlayerOptionClickListener(QualitySelectCallback callback, MediaTitle movie, int position, String title, ArrayList list, String subtitle, Integer seasonNumber, String showName, String episodeName, String seasonName, String episodeOverview, String imageUrl, String airDate, String referrer, Integer runtime, Integer year, float rating, Dialog dialog) {
        this.owner = callback;
        this.movie = movie;
        this.position = position;
        this.title = title;
        this.sources = list;
        this.subtitle = subtitle;
        this.seasonNumber= seasonNumber;
        this.showName= showName;
        this.episodeName= episodeName;
        this.seasonName= seasonName;
        this.episodeOverview= episodeOverview;
        this.imageUrl= imageUrl;
        this.airDate= airDate;
        this.referrer= referrer;
        this.runtime= runtime;
        this.year= year;
        this.rating= rating;
        this.dialog= dialog;
    }

    @Override
    public final void onClick(View it) {
        CastSessionHandler castSessionHandler = owner.holder.handler;
        // Everything is read from season 0, episode 0 and the source at position, so the title
        // needs at least one season, one episode and that source, or this throws. The stream URL
        // is the first quality option, whichever option the dialog offered.
        MediaLinkFactory mediaKey = MediaLinkFactory.create(movie.getId(), null, movie.getSeasons().get(0).getEpisodes().get(0).getSources().get(position).getServer(), "anime", title, ((QualityOption) sources.get(0)).url, subtitle,null, seasonNumber, showName, episodeName, seasonName, episodeOverview, imageUrl, null, airDate, movie.getPremium(), movie.getSeasons().get(0).getEpisodes().get(0).getSources().get(position).getQuality(),movie.getImdbExternalId(),referrer, runtime, year, castSessionHandler.castName, movie.getName(), rating, movie.getSeasons().get(0).getEpisodes().get(0).getSources().get(position).getUserAgent(), movie.getSeasons().get(0).getEpisodes().get(0).getSources().get(position).getHeader(), movie.getSeasons().get(0).getEpisodes().get(0).getSources().get(position).getDrmType());
        // The key is stored on the shared handler first, and the intent extra then reads it back
        // from there.
        castSessionHandler.mediaKey = mediaKey;
        final Intent intent = new Intent(castSessionHandler.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", castSessionHandler.mediaKey);
        intent.putExtra("movie", movie);
        castSessionHandler.context.startActivity(intent);
        // dismiss releases the dialog window.
        dialog.dismiss();
    }
}
