package app.home;

import model2.MediaItem;

/**
 * The answer to a latest episode's request (EpisodeAdapter.EpisodeViewHolder.markWatched): the
 * episode with its streams, played as StreamSourceCallback does (embed page, quality picker,
 * hosts, players or the cast queue).
 */
public final class MarkWatchedObserver extends app.rx.DelegatingObserver {
    public MarkWatchedObserver(EpisodeAdapter.EpisodeViewHolder holder, MediaItem episode, int position) {
        super(new StreamSourceCallback(holder, episode, position));
    }
}
