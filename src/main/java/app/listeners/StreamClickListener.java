/*
 * Plays the chosen quality of a media title when its chooser option is tapped, then hides the
 * dialog. The URL is taken from the stream list at index, while position and the item are passed
 * unchanged to playStream through the parent callback's reward handler.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util4.QualityOption;
import media.MediaTitle;
import media.SerieItem;

import java.util.ArrayList;

/**
 * OnClickListener that plays the selected stream and hides the dialog
 */
public final class StreamClickListener implements View.OnClickListener {
    public final CastStreamCallback parent;
    public final MediaTitle source;
    public final int position;
    public final SerieItem stream;
    public final ArrayList streams;
    /**
     * Selects the stream; distinct from position, which only goes to playStream.
     */
    public final int index;
    public final Dialog dialog;

    public StreamClickListener(CastStreamCallback parent, MediaTitle source, int position, SerieItem stream, ArrayList streams, int index, Dialog dialog) {
        this.parent = parent;
        this.source = source;
        this.position = position;
        this.stream = stream;
        this.streams = streams;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MovieListAdapter.RewardHandler handler = parent.holder.rewardHandler;
        String videoUrl = ((QualityOption) streams.get(index)).url;
        MovieListAdapter.RewardHandler.playStream(handler, source, position, stream, videoUrl);
        // The dialog is hidden, not dismissed, once playback has been requested.
        dialog.hide();
    }
}
