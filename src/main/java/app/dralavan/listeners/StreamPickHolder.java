package app.dralavan.listeners;

import model2.Episode;
import streaming.StreamOptionsListener;

/**
 * The name handlers2 EpisodeOptionClickListener (kind 1) gives the link resolver's answer for one
 * row of the anime episodes list: {@link StreamOptionsListener} (options = the row).
 */
public class StreamPickHolder extends StreamOptionsListener {
    public StreamPickHolder(StreamController.StreamOptions options, Episode episode) {
        super(options, episode);
    }
}
