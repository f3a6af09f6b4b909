/*
 * Handles a tap on one stream source in a dialog. It builds a media link from the source at
 * position in the title's first season's first episode, plus details captured at construction. It
 * stores that link on the StreamPlayer reached through queueHolder and opens EasyPlexMainPlayer
 * with the link and the title. The fields are copied once in the constructor and read only in
 * onClick.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import api.model.MediaLinkFactory;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import media.MediaTitle;

public final class EasyPlexDialogListener implements View.OnClickListener {

    /**
     * Supplies the StreamPlayer whose mediaLink field is overwritten and whose activity starts the
     * player.
     */
    public final StreamPlayer.QueueHolder queueHolder;
    public final MediaTitle streamcontent;
    /**
     * Index into the first episode's stream sources; it must be in range when onClick runs.
     */
    public final int position;
    public final String title;
    public final String name;
    public final Integer season_number;
    public final String imdbId;
    public final String backdrop;
    public final String poster;
    public final String overview;
    public final String file_subtitle;
    public final String quality;
    public final Integer width;
    public final Integer height;
    public final String user_token;
    public final float duration;
    public final Dialog dialog;

    /**
     * Parameters come in a different order from the fields: quality precedes file_subtitle, and
     * user_token precedes width and height. Callers must follow this signature, not the field
     * list.
     */
    public EasyPlexDialogListener(StreamPlayer.QueueHolder queueHolder,
                                  MediaTitle streamcontent,
                                  int position,
                                  String title,
                                  String name,
                                  Integer season_number,
                                  String imdbId,
                                  String backdrop,
                                  String poster,
                                  String overview,
                                  String quality,
                                  String file_subtitle,
                                  String user_token,
                                  Integer width,
                                  Integer height,
                                  float duration,
                                  Dialog dialog) {
        this.queueHolder = queueHolder;
        this.streamcontent = streamcontent;
        this.position = position;
        this.title = title;
        this.name = name;
        this.season_number = season_number;
        this.imdbId = imdbId;
        this.backdrop = backdrop;
        this.poster = poster;
        this.overview = overview;
        this.quality = quality;
        this.file_subtitle = file_subtitle;
        this.user_token = user_token;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StreamPlayer streamPlayer = queueHolder.player;
        // Link, quality, bitrate, DRM UUID, licence URI and rank come from the selected source,
        // while the captured quality string fills a later slot as well. The type is fixed to
        // "anime", and the language is read from the player at tap time.
        streamPlayer.mediaLink = MediaLinkFactory.newInstance(
                streamcontent.getId(),
                null,
                streamcontent.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(position).getQuality(),
                "anime",
                title,
                streamcontent.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(position).getLink(),
                name,
                null,
                season_number,
                imdbId,
                backdrop,
                poster,
                overview,
                quality,
                null,
                file_subtitle,
                streamcontent.getPremium(),
                streamcontent.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(position).getBitrate(),
                null,
                user_token,
                width,
                height,
                streamPlayer.language,
                streamcontent.getName(),
                duration,
                streamcontent.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(position).getDrmUuid(),
                streamcontent.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(position).getDrmLicenceUri(),
                streamcontent.getSeasons().get(0).getEpisodes().get(0).getStreamSources().get(position).getRank()
        );

        Intent intent = new Intent(streamPlayer.activity, EasyPlexMainPlayer.class);
        // The same link object is both kept on streamPlayer.mediaLink and sent under
        // "easyplex_media_key", with the title under "movie".
        intent.putExtra("easyplex_media_key", streamPlayer.mediaLink);

        intent.putExtra("movie", streamcontent);
        streamPlayer.activity.startActivity(intent);
        // hide() rather than dismiss(), so the dialog stays attached and can be shown again.
        dialog.hide();
    }
}
