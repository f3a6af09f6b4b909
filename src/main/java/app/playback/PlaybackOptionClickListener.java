/*
 * Starts playback of one episode on the server the user taps in a dialog. The tapped position
 * chooses a QualityOption URL from servers. The episode at index supplies its name, id and image.
 * The player controller supplies subtitle, track and label values. These go into one media link,
 * which is stored as the player's current media and played.
 */
package app.playback;

import android.content.DialogInterface;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import api.model.MediaLinkFactory;
import model2.Episode;
import player.PlayerController;
import responses.SerieResponse;
import app.util4.QualityOption;

public final class PlaybackOptionClickListener implements DialogInterface.OnClickListener {
    public final int height;
    /**
     * Position in source's episode list; it selects the episode and is also passed as the position
     * argument.
     */
    public final int index;
    public final int quality;
    /**
     * Holds QualityOption items; the dialog's tapped position indexes this list, so the dialog
     * items must be in the same order.
     */
    public final ArrayList servers;
    public final int speed;
    public final SerieResponse source;
    public final String subtitle;
    public final String title;
    public final int width;
    public final String referer;
    public final String cookies;
    public final String headers;
    public final EasyPlexMainPlayer.ServerPicker owner;

    public PlaybackOptionClickListener(EasyPlexMainPlayer.ServerPicker owner, String title, String subtitle, ArrayList servers, SerieResponse source, int index, String referer, int speed, int width, int height, String cookies, String headers, int quality) {
        this.owner = owner;
        this.title = title;
        this.subtitle = subtitle;
        this.servers = servers;
        this.source = source;
        this.index = index;
        this.referer = referer;
        this.speed = speed;
        this.width = width;
        this.height = height;
        this.cookies = cookies;
        this.headers = headers;
        this.quality = quality;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.owner.outer;
        String subtitleFileName = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSubtitleFileName();
        // A tapped position outside the list throws IndexOutOfBoundsException before anything is
        // played.
        String serverUrl = ((QualityOption) this.servers.get(i)).url;
        SerieResponse serieResponse = this.source;
        String episodeName = ((Episode) serieResponse.getEpisodes().get(this.index)).getName();
        Integer episodeId = ((Episode) serieResponse.getEpisodes().get(this.index)).getId();
        String subtitleDelay = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSubtitleDelay();
        // The episode id is passed three times: once as the Integer and twice as text; a null id
        // becomes the text "null".
        String episodeIdText = String.valueOf(((Episode) serieResponse.getEpisodes().get(this.index)).getId());
        String imagePath = ((Episode) serieResponse.getEpisodes().get(this.index)).getImagePath();
        // The subtitle delay is read twice and fills two separate argument slots.
        String subtitleDelay2 = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSubtitleDelay();
        Integer position = this.index;
        String episodeIdText2 = String.valueOf(((Episode) serieResponse.getEpisodes().get(this.index)).getId());
        Integer selectedTrack = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSelectedTrack();
        String fileName = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getFileName();
        String subtitleSource = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getSubtitleSource();
        String nextUpLabel = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getNextUpLabel();
        String aspectLabel = ((PlayerController) easyPlexMainPlayer.getPlayerController()).getAspectLabel();
        // A null or non-numeric rating is passed on as 0 so that playback still starts.
        String ratingText = serieResponse.getEpisodes().get(this.index).getRating();
        float rating;
        try {
            rating = Float.parseFloat(ratingText);
        } catch (NullPointerException | NumberFormatException ignored) {
            rating = 0f;
        }
        // currentMedia is assigned before playMedia runs, so it already holds the new link during
        // playback start.
        easyPlexMainPlayer.playMedia(easyPlexMainPlayer.currentMedia = MediaLinkFactory.create(subtitleFileName, null, this.title, "1", this.subtitle, serverUrl, episodeName, null, episodeId, subtitleDelay, episodeIdText, this.referer, imagePath, subtitleDelay2, position, episodeIdText2, selectedTrack, this.speed, fileName, subtitleSource, this.width, this.height, nextUpLabel, aspectLabel, rating, this.cookies, this.headers, this.quality));
    }
}
