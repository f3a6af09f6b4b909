package app.dralavan.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util4.QualityOption;
import model2.Episode;

/**
 * The app's own player row of the quality picker (StreamQualityClickListener): the tapped quality's
 * URL plays with the episode's source at sourceIndex, and the picker closes.
 */
public final class StreamPlayer implements View.OnClickListener {
    public final StreamLinksCallback callback;
    public final Episode episode;
    public final int sourceIndex;
    public final ArrayList options;
    public final int which;
    public final Dialog dialog;

    public StreamPlayer(StreamLinksCallback callback, Episode episode, int sourceIndex, ArrayList options, int which, Dialog dialog) {
        this.callback = callback;
        this.episode = episode;
        this.sourceIndex = sourceIndex;
        this.options = options;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String url = ((QualityOption) options.get(which)).url;
        callback.options.playQuality(sourceIndex, url, episode, episode.getVideos().get(sourceIndex));
        dialog.hide();
    }
}
