/*
 * Turns the resolver's qualities for one stream of an episode into playback. It also remembers
 * which stream the link came from, so startPlayback receives that stream's source type and intro
 * times. When the dialog flag is set, the choice goes to ServerChoiceListener; otherwise the first
 * quality is played at once. A failure or a null list shows a short toast.
 */
package app.player;

import android.content.Context;
import android.widget.Toast;

import com.elsator.R;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import model2.Episode;
import app.util4.QualityOption;
import resolver.LinkResolver;

public final class QualityPickCallback implements LinkResolver.QualityCallback {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Context context;
    public final Episode episode;
    public final int position;
    /**
     * Index into episode.getVideos() of the stream that was resolved; it must be a valid index
     * into that list.
     */
    public final int index;

    public QualityPickCallback(EpisodeAdapter.EpisodeViewHolder holder, Context context,
                        Episode episode, int position, int index) {

        this.holder = holder;
        this.context = context;
        this.episode = episode;
        this.position = position;
        this.index = index;
    }

    @Override
    public void onQualities(ArrayList<QualityOption> qualities, boolean showDialog) {

        Episode item = episode;

        if (showDialog) {

            if (qualities != null) {

                // The labels keep the list order, so the picked index refers to the same quality.
                CharSequence[] items = new CharSequence[qualities.size()];

                for (int i = 0; i < qualities.size(); i++) {

                    items[i] = qualities.get(i).label;

                }

                AlertDialog.Builder b = new AlertDialog.Builder(context,
                        R.style.MyAlertDialogTheme);
                b.setTitle(context.getString(R.string.select_qualities));
                b.setCancelable(true);
                b.setItems(items, new ServerChoiceListener(this, item,
                        qualities, position, index));

                b.show();
            }
            else
                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
        }
        else {

            // The first quality is paired with the stream at index, not with the first stream.
            String link = qualities.get(0).url;
            holder.startPlayback(position, link, item, item.getVideos()
                    .get(index));
        }
    }

    @Override
    public void onFailure() {
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }
}
