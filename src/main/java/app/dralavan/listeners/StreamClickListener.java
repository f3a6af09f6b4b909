/*
 * Forwards a click to the stream options' onEpisodeClicked with the episode and position this
 * listener was built with.
 */
package app.dralavan.listeners;

import android.view.View;

import model2.Episode;

public final class StreamClickListener implements View.OnClickListener {
    public final StreamController.StreamOptions owner;
    public final Episode media;
    public final int position;

    public StreamClickListener(StreamController.StreamOptions owner, Episode media, int position) {
        this.owner = owner;
        this.media = media;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // No checks are made here, and the stored episode and position are passed as they are.
        this.owner.onEpisodeClicked(this.media, this.position);
    }
}
