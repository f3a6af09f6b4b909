/*
 * Receives the qualities LinkResolver found for an episode's first stream. It either asks the user
 * to pick one or plays the single result through the row's startPlayback.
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

public final class QualityPickerCallback implements LinkResolver.QualityCallback {
    public final StreamListAdapter.EpisodeViewHolder holder;
    /** The row that plays the pick (the name ServerSelectListener reads it under). */
    public final StreamListAdapter.EpisodeViewHolder listener;
    public final Context context;
    public final Episode episode;
    public final int index;

    public QualityPickerCallback(int index, Context context, StreamListAdapter.EpisodeViewHolder holder, Episode episode) {
        this.holder = holder;
        this.listener = holder;
        this.context = context;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public final void onFailure() {
        // A failed resolve only shows a short toast; nothing is played.
        Toast.makeText(this.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> items, boolean hasMultipleQualities) {
        int indexx = this.index;
        Episode episode = this.episode;

        // With several qualities, each item's label becomes a dialog entry in the same order, so
        // ServerSelectListener can map the tapped position back into items. A null list only shows
        // a toast.
        if (hasMultipleQualities) {
            Context ctx = this.context;
            if (items != null) {
                CharSequence[] cs = new CharSequence[items.size()];

                for (int i = 0; i < items.size(); i++) {
                    cs[i] = items.get(i).label;
                }

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx, R.style.MyAlertDialogTheme);
                builder.setTitle(ctx.getString(R.string.select_qualities));

                builder.setCancelable(true);
                builder.setItems(cs, new ServerSelectListener(this, episode, items, indexx));
                builder.show();
            } else {
                Toast.makeText(ctx, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With one quality, items needs at least one entry and the episode at least one
            // stream; the first of each is played.
            String uri = items.get(0).url;

            StreamSource streamSource = episode.getStreams().get(0);
            holder.startPlayback(indexx, uri, episode, streamSource);
        }
    }
}
