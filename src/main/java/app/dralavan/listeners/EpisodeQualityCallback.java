/*
 * LinkResolver reports back through this callback with either a list of qualities or a failure.
 * Every play path calls holder.playEpisode with the same index, episode and source; only the
 * chosen URL differs. A failure shows a toast through the holder's fragment context.
 */
package app.dralavan.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;

import java.util.ArrayList;

import app.util4.QualityOption;
import model2.Episode;
import model2.StreamSource;
import resolver.LinkResolver;

/**
 * The resolved qualities of an anime episode's source: one quality (or no choice asked) plays at
 * once, several are offered in a list and the chosen one plays (StreamOptions.playEpisode).
 */
public final class EpisodeQualityCallback implements LinkResolver.QualityCallback {
    public final StreamController.StreamOptions holder;
    public final Episode episode;
    public final StreamSource source;
    public final int index;

    public EpisodeQualityCallback(StreamController.StreamOptions holder, Episode episode, StreamSource source, int index) {
        this.holder = holder;
        this.episode = episode;
        this.source = source;
        this.index = index;
    }

    @Override
    public void onQualities(ArrayList<QualityOption> qualities, boolean showDialog) {
        // A null or empty list takes the same path as a resolver failure, so the user gets the
        // "not available" toast.
        if (qualities == null || qualities.isEmpty()) {
            onFailure();
            return;
        }
        // Example: with showDialog false and three qualities, the first one, qualities.get(0),
        // plays and no list is shown.
        if (!showDialog || qualities.size() == 1) {
            holder.playEpisode(index, qualities.get(0).url, episode, source);
            return;
        }
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            labels[i] = qualities.get(i).label;
        }
        // The dialog lists the labels in list order, so the tapped position indexes the same
        // entry's URL in qualities.
        new AlertDialog.Builder(holder.fragment.context, R.style.MyAlertDialogTheme)
                .setTitle(holder.fragment.context.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, (dialog, which) -> holder.playEpisode(index, qualities.get(which).url, episode, source))
                .show();
    }

    @Override
    public void onFailure() {
        Toast.makeText(holder.fragment.context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
    }
}
