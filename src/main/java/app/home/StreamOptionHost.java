package app.home;

import model2.MediaItem;

/**
 * An episode row's resolved-stream step: the row (owner, whose adapter gives the context) and the
 * episode it plays. StreamSessionHandler is its quality callback.
 */
public abstract class StreamOptionHost {
    public final Row owner;
    public final MediaItem item;

    protected StreamOptionHost(EpisodeAdapter.EpisodeViewHolder holder, MediaItem item) {
        this.owner = new Row(holder);
        this.item = item;
    }

    /** The episode row as the player-chooser listeners reach it: its adapter (activity, with the context) and holder. */
    public static final class Row {
        public final EpisodeAdapter activity;
        public final EpisodeAdapter.EpisodeViewHolder holder;

        Row(EpisodeAdapter.EpisodeViewHolder holder) {
            this.holder = holder;
            this.activity = holder.adapter;
        }

        /** Plays a chosen link of the episode in the app's player. */
        public void playStream(int position, String url, MediaItem episode) {
            holder.playStream(position, url, episode);
        }
    }
}
