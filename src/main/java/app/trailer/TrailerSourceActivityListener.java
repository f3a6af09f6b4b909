/*
 * Dialog click handler that opens EasyPlexMainPlayer with the quality option the user picked, then
 * closes the source activity. The index i selects a QualityOption from source. Its url, together
 * with key and url, goes into a MediaLinkFactory object that is passed as the easyplex_media_key
 * extra.
 */
package app.trailer;

import android.content.DialogInterface;
import android.content.Intent;

import api.model.MediaLinkFactory;

import app.util4.QualityOption;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.trailer.TrailerPreviewActivity;

import java.util.ArrayList;

public final class TrailerSourceActivityListener implements DialogInterface.OnClickListener {

    public final TrailerPreviewActivity.ActivitySourceHandler handler;
    public final String key;
    public final ArrayList source;
    public final String url;

    public TrailerSourceActivityListener(TrailerPreviewActivity.ActivitySourceHandler activitySourceHandlerActivitySourceHandler, String key, ArrayList source, String url) {
        this.handler = activitySourceHandlerActivitySourceHandler;
        this.key = key;
        this.source = source;
        this.url = url;

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(this.handler.activity, EasyPlexMainPlayer.class);
        // i must be a valid index into source; every other field of the link is null or zero.
        intent.putExtra("easyplex_media_key", MediaLinkFactory.newInstance("4", null, null, "trailer", this.key, ((QualityOption) this.source.get(i)).url, this.url, null, null, null, null, null, null, null, null, null, null, 0, null, null, 0, 0, null, null, 0.0f, null, null, 0));
        this.handler.activity.startActivity(intent);
        // Finishing after startActivity removes the preview activity, so the player is left on top
        // without it beneath.
        this.handler.activity.finish();

    }
}
