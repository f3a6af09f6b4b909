/*
 * Plays an episode from a dialog button and then hides the dialog.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.view.View;

import model2.Episode;
import model2.StreamSource;

/**
 * Playback listener for media item
 */
public final class StreamSelectListener implements View.OnClickListener {
  public final StreamController.StreamOptions options;
  public final Episode episode;
  public final String subtitle;
  public final int index;
  public final Dialog dialog;

  public StreamSelectListener(StreamController.StreamOptions streamOptions, Episode episode, int index,
      String subtitle, Dialog dialog) {
    this.options = streamOptions;
    this.episode = episode;
    this.index = index;
    this.subtitle = subtitle;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    StreamController.StreamOptions options = this.options;
    Episode episode = this.episode;
    // Always the first stream, so the episode must have at least one; index goes to playEpisode as
    // the position and does not select the stream.
    StreamSource episodeStream = this.episode.getStreams().get(0);
    options.playEpisode(index, subtitle, episode, episodeStream);
    dialog.hide();
  }
}
