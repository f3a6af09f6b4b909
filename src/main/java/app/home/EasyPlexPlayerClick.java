/*
 * Opens the player activity for one link of a streaming title. The media link is built at tap time
 * from the title's id, name and poster, plus the link, bitrate and DRM data captured at
 * construction.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import api.model.MediaLinkFactory;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import media.MediaTitle;
import app.stream2.MediaSource;

/**
 * Starts the EasyPlexMainPlayer activity with the selected media and link information, then hides the dialog.
 */
public final class EasyPlexPlayerClick implements View.OnClickListener {

    public final StreamPlayer.QueueHolder queueHolder;
    public final MediaTitle streamcontent;
    public final String link;
    public final int bitrate;
    /**
     * Only its DRM UUID, licence URI and DRM value are read, filling the last three slots of the
     * link.
     */
    public final MediaSource source;
    public final Dialog dialog;

    public EasyPlexPlayerClick(StreamPlayer.QueueHolder queueHolder, MediaTitle streamcontent, String link, int bitrate, MediaSource source, Dialog dialog) {
        this.queueHolder = queueHolder;
        this.streamcontent = streamcontent;
        this.link = link;
        this.bitrate = bitrate;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String poster_path = streamcontent.getPosterPath();
        String name = streamcontent.getName();
        StreamPlayer streamPlayer = queueHolder.player;
        Intent intent = new Intent(streamPlayer.activity, EasyPlexMainPlayer.class);

        // The type is "streaming"; width, height and duration are zero, and most other slots are
        // null. Unlike EasyPlexDialogListener, this link is not stored on the StreamPlayer and is
        // only sent under "easyplex_media_key".
        intent.putExtra("easyplex_media_key", MediaLinkFactory.newInstance(
                streamcontent.getId(),
                null,
                null,
                "streaming",
                name,
                link,
                poster_path,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                bitrate,
                null,
                null,
                0,
                0,
                null,
                null,
                0.0F,
                source.getDrmUuid(),
                source.getDrmLicenceUri(),
                source.getDrm()
        ));

        intent.putExtra("movie", streamcontent);
        streamPlayer.activity.startActivity(intent);
        dialog.hide();
    }
}
