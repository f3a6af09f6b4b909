package app.details;

import java.util.ArrayList;

import app.home.EpisodeAdapter;
import app.home.StreamSessionHandler;
import app.util4.QualityOption;
import model2.MediaItem;
import resolver.LinkResolver;

/**
 * The link options of an episode row (parent): its resolved qualities go the way of the row's
 * stream callback (StreamSessionHandler: picker, player chooser or the built-in player).
 */
public final class LinkOptionsCallback implements LinkResolver.QualityCallback {
    public final EpisodeAdapter.EpisodeViewHolder parent;
    public final MediaItem item;

    public LinkOptionsCallback(EpisodeAdapter.EpisodeViewHolder parent, MediaItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onFailure() {
        new StreamSessionHandler(parent, item).onFailure();
    }

    @Override
    public void onQualities(ArrayList<QualityOption> list, boolean chooseQuality) {
        new StreamSessionHandler(parent, item).onQualities(list, chooseQuality);
    }
}
