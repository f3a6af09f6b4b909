/*
 * Plays one chosen stream in the app's own player when the chooser's button is tapped, then hides
 * the chooser dialog. Both public constructors take the reward handler from their caller's holder
 * and the stream URL from a QualityOption in the list. Both feed the private constructor, which
 * stores what onClick needs.
 */
package actions;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.listeners.CastStreamCallback;
import app.listeners.MovieListAdapter;
import app.listeners.QualityCallbackHolder;
import app.util4.QualityOption;
import media.MediaTitle;
import media.SerieItem;
import responses.SerieResponse;

/**
 * The built-in player button of the player chooser: the picked quality of a series answer, or
 * the first quality of a title that CastStreamCallback resolved, plays in the app's player.
 */
public final class AppPlayerClickListener implements View.OnClickListener {
    public final MovieListAdapter.RewardHandler handler;
    public final Object media;
    public final SerieItem item;
    public final int position;
    public final String url;
    public final Dialog dialog;

    /**
     * Series case: plays the stream at index, with position fixed at 0. The index must fall inside
     * the list and the element must be a QualityOption, or this line throws.
     */
    public AppPlayerClickListener(QualityCallbackHolder parent, SerieResponse media, SerieItem item, ArrayList streams, int index, Dialog dialog) {
        this(parent.holder.rewardHandler, media, item, 0, ((QualityOption) streams.get(index)).url, dialog);
    }

    public AppPlayerClickListener(CastStreamCallback callback, MediaTitle media, int position, SerieItem item, ArrayList streams, Dialog dialog) {
        // Title case: always plays the first stream, so an empty list throws here, when the
        // listener is built, before any tap.
        this(callback.holder.rewardHandler, media, item, position, ((QualityOption) streams.get(0)).url, dialog);
    }

    private AppPlayerClickListener(MovieListAdapter.RewardHandler handler, Object media, SerieItem item, int position, String url, Dialog dialog) {
        this.handler = handler;
        this.media = media;
        this.item = item;
        this.position = position;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MovieListAdapter.RewardHandler.playStream(handler, media, position, item, url);
        dialog.hide();
    }
}
