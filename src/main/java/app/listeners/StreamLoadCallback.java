/*
 * Turns resolved qualities for a history row's serie into playback. On failure it shows a toast.
 * When a choice is wanted, PlayerChooser.pickQuality lists the labels and
 * StreamSourceSelectionListener acts on the tap. Otherwise RewardHandler.startPlayback plays the
 * first quality at position 0.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import app.ui.handlers2.StreamSourceSelectionListener;
import app.util4.QualityOption;
import media.SerieItem;
import resolver.LinkResolver;
import responses.SerieResponse;

/**
 * The resolved qualities of a history row's serie (the series form of CastQualityCallback):
 * several -> the quality picker (StreamSourceSelectionListener: player chooser or playback);
 * one -> the episode plays.
 */
public class StreamLoadCallback implements LinkResolver.QualityCallback {
    /**
     * The row step whose handler supplies the adapter context and the playback entry point.
     */
    public final MovieListAdapter.RewardHandler.Step owner;
    public final SerieResponse response;
    public final SerieItem item;

    public StreamLoadCallback(MovieListAdapter.RewardHandler.Step owner, SerieResponse response, SerieItem item) {
        this.owner = owner;
        this.response = response;
        this.item = item;
    }

    @Override
    public void onFailure() {
        // Failure only toasts; nothing opens or plays.
        Toast.makeText(owner.handler.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQualities(ArrayList<QualityOption> list, boolean chooseQuality) {
        Context context = owner.handler.adapter.context;
        if (chooseQuality) {
            // A null list with a choice wanted stops here with a "NULL" toast.
            if (list == null) {
                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
                return;
            }
            // The listener gets the same list the labels came from, so the tapped index selects
            // the matching entry.
            PlayerChooser.pickQuality(context, list, new StreamSourceSelectionListener(this, list, response, item));
        } else {
            // Reads index 0 without a null or empty check, so an empty list throws here.
            MovieListAdapter.RewardHandler.startPlayback(owner.handler, response, item, 0, list.get(0).url);
        }
    }
}
