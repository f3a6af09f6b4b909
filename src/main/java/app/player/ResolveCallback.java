/*
 * Turns the resolver's answer for one server of an episode into playback through the row holder's
 * playServer. It passes along the list position index and the episode's stream at streamIndex. A
 * failure or an empty quality list only shows a toast. Otherwise the resolver's showDialog flag
 * chooses between playing the first quality and letting the user pick one.
 */
package app.player;

import android.content.Context;
import android.widget.Toast;

import com.elsator.R;

import java.util.ArrayList;

import app.util4.QualityOption;
import model2.Episode;
import model2.StreamSource;
import resolver.LinkResolver;

/**
 * Resolver answer for the server picked in ServerPickListener2: one quality plays at once, several
 * open a quality picker; either way the picked server (stream) of the episode plays.
 */
public final class ResolveCallback implements LinkResolver.QualityCallback {
    public final ServerPickerPresenter.ServerPickerHolder holder;
    public final Context context;
    public final Episode episode;
    public final int index;
    public final int streamIndex;

    public ResolveCallback(ServerPickerPresenter.ServerPickerHolder holder, Context context, Episode episode, int index, int streamIndex) {
        this.holder = holder;
        this.context = context;
        this.episode = episode;
        this.index = index;
        this.streamIndex = streamIndex;
    }

    @Override
    public final void onFailure() {
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> qualities, boolean showDialog) {
        // This lookup runs before the empty check, so streamIndex must lie inside the episode's
        // stream list even when no quality came back.
        StreamSource stream = episode.getStreams().get(streamIndex);
        if (qualities == null || qualities.isEmpty()) {
            Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!showDialog) {
            holder.playServer(index, qualities.get(0).url, episode, stream);
            return;
        }
        // The labels keep the order of qualities, so the tapped position indexes the list
        // directly: tapping the second label plays qualities.get(1).url.
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            labels[i] = qualities.get(i).label;
        }
        new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(context.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, (dialog, which) -> holder.playServer(index, qualities.get(which).url, episode, stream))
                .show();
    }
}
