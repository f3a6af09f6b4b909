/*
 * Handles the choice made in the quality dialog that LinkLoadCallback opens. The tapped index
 * picks a QualityOption from the same list whose labels were shown. Its url, the source's hls flag
 * and the player controller's current state are combined into a request, which is stored in the
 * adapter's lastRequest and handed to the player activity's switchSource before the adapter's
 * player is dismissed.
 */
package app.player;

import android.content.DialogInterface;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import player.PlayerController;
import app.util4.QualityOption;
import api.model.MediaLinkFactory;
import app.stream2.MediaSource;

import java.util.ArrayList;

public final class QualityPickListener implements DialogInterface.OnClickListener {
    /**
     * The option list shared with the dialog's labels. Its order must match theirs, because the
     * click index is used as a direct position into it.
     */
    public final ArrayList links;
    /**
     * The source the options were resolved for; only its hls flag is used.
     */
    public final MediaSource item;
    /**
     * Used only to reach the row holder, whose adapter context must be the EasyPlexMainPlayer
     * activity for the casts below.
     */
    public final LinkLoadCallback owner;

    public QualityPickListener(LinkLoadCallback linkLoadCallback, ArrayList arrayList, MediaSource mediaSource) {
        this.owner = linkLoadCallback;
        this.links = arrayList;
        this.item = mediaSource;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LinkLoadCallback linkLoadCallback = this.owner;
        SubtitleAdapter.SubtitleViewHolder subtitleViewHolder = linkLoadCallback.holder;
        SubtitleAdapter subtitleAdapter = subtitleViewHolder.adapter;
        String mediaId = ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getMediaId();
        String seasonId = ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getSeasonId();
        String mediaType = ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getMediaType();
        String episodeNumber = ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getEpisodeNumber();
        String posterPath = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getPosterPath());
        // Example: tapping the second label gives i = 1, so links.get(1).url becomes the stream
        // url. The other metadata and the bookmarks, seekStep, playbackSpeed, playWhenReady and
        // DRM values are read from the controller at tap time, not when the dialog opened.
        subtitleAdapter.lastRequest = MediaLinkFactory.create(mediaId, seasonId, episodeNumber, mediaType, ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getMediaName(), ((QualityOption) this.links.get(i)).url, posterPath, null, null, null, null, null, null, null, null, null, ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getPremium(), this.item.getHls(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getEpisodeName(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getSeasonName(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).bookmarks.get(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).seekStep.get(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getBackdropPath(), null, ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).playbackSpeed.get(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getDrm(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getDrmUuid(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).playWhenReady.get());
        ((EasyPlexMainPlayer) subtitleAdapter.context).switchSource(subtitleAdapter.lastRequest);
        // The player is dismissed only after the new request has been passed to switchSource.
        subtitleAdapter.player.dismiss();
    }
}
