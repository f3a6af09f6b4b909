package app.home;

import java.util.ArrayList;

import model2.MediaItem;
import resolver.LinkResolver;
import app.util4.QualityOption;

/**
 * The host resolver's answer for a latest episode's link (EpisodeViewHolder.resolveStreamLinks):
 * the qualities found are played or offered as StreamSessionHandler does.
 */
public final class StreamResolveCallback implements LinkResolver.QualityCallback {
    private final StreamSessionHandler delegate;

    public StreamResolveCallback(EpisodeAdapter.EpisodeViewHolder holder, MediaItem episode) {
        this.delegate = new StreamSessionHandler(holder, episode);
    }

    @Override
    public void onFailure() {
        delegate.onFailure();
    }

    @Override
    public void onQualities(ArrayList<QualityOption> qualities, boolean showDialog) {
        delegate.onQualities(qualities, showDialog);
    }
}
