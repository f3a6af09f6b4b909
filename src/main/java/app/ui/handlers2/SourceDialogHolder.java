package app.ui.handlers2;

import java.util.ArrayList;
import java.util.List;

import app.util4.QualityOption;
import model2.Episode;
import resolver.LinkResolver;

/**
 * Resolver callback of a series source picked for the app's player (StreamChoiceListener, player
 * mode 1): the qualities go on as LinkLoadCallback handles them (the first one plays at once, or the
 * quality dialog is shown), under the name the source chooser creates it with.
 */
public final class SourceDialogHolder implements LinkResolver.QualityCallback {
    private final LinkLoadCallback callback;

    public SourceDialogHolder(PlaybackController controller, Episode episode, List links, int position) {
        this.callback = new LinkLoadCallback(controller, episode, links, position);
    }

    @Override
    public final void onFailure() {
        callback.onFailure();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> qualities, boolean showDialog) {
        callback.onQualities(qualities, showDialog);
    }
}
