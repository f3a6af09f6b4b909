/*
 * Dialog click handler that starts EasyPlexMainPlayer with the quality option picked by index i
 * from source. MediaLinkFactory packs that option with key and url into the easyplex_media_key
 * extra. Unlike TrailerSourceActivityListener, it does not finish the activity, so the activity
 * stays beneath the player.
 */
package app.trailer;

import android.content.DialogInterface;
import android.content.Intent;

import api.model.MediaLinkFactory;

import app.util4.QualityOption;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.trailer.TrailerPreviewActivity;

import java.util.ArrayList;

public final class TrailerSourceListener implements DialogInterface.OnClickListener {

    public final TrailerPreviewActivity.DialogSourceHandler handler;
    public final String key;
    public final ArrayList source;
    public final String url;

    public TrailerSourceListener(TrailerPreviewActivity.DialogSourceHandler dialogSourceHandlerDialogInterface, String key, ArrayList source, String url) {
        this.handler = dialogSourceHandlerDialogInterface;
        this.key = key;
        this.source = source;
        this.url = url;

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(this.handler.activity, EasyPlexMainPlayer.class);
        // The link is built the same way as in TrailerSourceActivityListener, and i must be a
        // valid index into source.
        intent.putExtra("easyplex_media_key", MediaLinkFactory.newInstance("4", null, null, "trailer", this.key, ((QualityOption) this.source.get(i)).url, this.url, null, null, null, null, null, null, null, null, null, null, 0, null, null, 0, 0, null, null, 0.0f, null, null, 0));

        this.handler.activity.startActivity(intent);
    }
}
