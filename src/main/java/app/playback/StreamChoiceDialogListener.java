/*
 * Handles a choice in the stream-quality dialog for one episode. The dialog index picks a
 * QualityOption whose url becomes the playback link. The rest of the media description comes from
 * three sources: the episode at episodeIndex in the stored series, the fields captured at
 * construction, and values read from the player's PlayerController. Everything goes into
 * MediaLinkFactory.create, and the result starts playback.
 */
package app.playback;

import android.content.DialogInterface;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import api.model.MediaLinkFactory;
import model2.Episode;
import player.PlayerController;
import app.util4.QualityOption;
import responses.SerieResponse;

public final class StreamChoiceDialogListener implements DialogInterface.OnClickListener {
    public final EasyPlexMainPlayer.StreamLinksListener listener;

    public final String serieId;

    public final String serieTitle;

    /**
     * List of QualityOption items indexed by the dialog's which argument, so the dialog's entries
     * must be in the same order.
     */
    public final ArrayList qualities;

    public final String seasonName;

    public final Integer seasonId;

    public final SerieResponse serie;

    /**
     * Index into serie.getEpisodes(); it must be within that list, or every get call in onClick
     * throws.
     */
    public final int episodeIndex;

    public final int seasonPosition;

    public final int premiumLevel;

    public final int streamFlag;

    public final String externalId;

    public final String previewPath;

    public final int episodeNumber;

    public StreamChoiceDialogListener(EasyPlexMainPlayer.StreamLinksListener streamLinksListener, String serieId, String serieTitle, ArrayList qualities, String seasonName, Integer seasonId, SerieResponse serieResponse, int episodeIndex, int seasonPosition, int premiumLevel, int streamFlag, String externalId, String previewPath, int episodeNumber) {
        this.listener = streamLinksListener;
        this.serieId = serieId;
        this.serieTitle = serieTitle;
        this.qualities = qualities;
        this.seasonName = seasonName;
        this.seasonId = seasonId;
        this.serie = serieResponse;
        this.episodeIndex = episodeIndex;
        this.seasonPosition = seasonPosition;
        this.premiumLevel = premiumLevel;
        this.streamFlag = streamFlag;
        this.externalId = externalId;
        this.previewPath = previewPath;
        this.episodeNumber = episodeNumber;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.listener.player;
        String subtitleFileName = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSubtitleFileName();
        // which is the clicked entry's position; for example, choosing the second entry reads
        // qualities.get(1).url.
        String link = ((QualityOption) this.qualities.get(which)).url;
        // The subtitle delay is read twice and the episode id converted to text twice because the
        // factory takes each of these values in two argument positions.
        String subtitleDelay = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSubtitleDelay();
        String episodeId = String.valueOf(((Episode) this.serie.getEpisodes().get(this.episodeIndex)).getId());
        String episodeName = ((Episode) this.serie.getEpisodes().get(this.episodeIndex)).getName();
        String subtitleDelay2 = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSubtitleDelay();
        String episodeIdText = String.valueOf(((Episode) this.serie.getEpisodes().get(this.episodeIndex)).getId());
        // The selected track, file name, subtitle source and the two labels reflect the
        // controller's state at the moment of the click, not when the dialog was built.
        Integer selectedTrack = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSelectedTrack();
        String fileName = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getFileName();
        String subtitleSource = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSubtitleSource();
        String nextUpLabel = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getNextUpLabel();
        String aspectLabel = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getAspectLabel();
        String preview = this.previewPath;
        String external = this.externalId;
        int number = this.episodeNumber;
        // A null or non-numeric rating is passed on as 0 so that playback still starts.
        String ratingText = this.serie.getEpisodes().get(this.episodeIndex).getRating();
        float rating;
        try {
            // A text such as 7.5 gives 7.5f; Float.parseFloat throws NullPointerException for
            // null, and that is caught together with a malformed number.
            rating = Float.parseFloat(ratingText);
        } catch (NullPointerException | NumberFormatException ignored) {
            rating = 0f;
        }
        // The built media is stored as currentMedia before playback starts; the type is always
        // "anime".
        easyPlexMainPlayer.playMedia(easyPlexMainPlayer.currentMedia = MediaLinkFactory.create(subtitleFileName, null, this.serieId, "anime", this.serieTitle, link, this.seasonName, null, this.seasonId, subtitleDelay, episodeId, null, episodeName, subtitleDelay2, Integer.valueOf(this.episodeIndex), episodeIdText, selectedTrack, this.seasonPosition, fileName, subtitleSource, this.premiumLevel, this.streamFlag, nextUpLabel, aspectLabel, rating, external, preview, number));
    }
}
