/*
 * Turns the stream options a LinkResolver found for an episode into playback on the episode
 * holder. With splitAudio set, every option's label goes into a cancelable dialog and
 * ServerQualityListener plays the choice. Otherwise the first option's URL plays at once. Both
 * paths use the stream source at qualityIndex in the episode's source list, fixed when this
 * callback was built.
 */
package app.player;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;

import java.util.ArrayList;

import app.util4.QualityOption;
import model2.Episode;
import model2.StreamSource;
import resolver.LinkResolver;

public final class LinkLoadCallback2 implements LinkResolver.QualityCallback {
    public final StreamListAdapter.EpisodeViewHolder listener;
    public final Context context;
    public final Episode item;
    public final int index;
    public final int qualityIndex;

    public LinkLoadCallback2(StreamListAdapter.EpisodeViewHolder listener, Context context,
                     Episode item, int index, int qualityIndex) {
        this.listener = listener;
        this.context = context;
        this.item = item;
        this.index = index;
        this.qualityIndex = qualityIndex;
    }

    @Override
    public final void onFailure() {
        // A failure only shows a short toast; nothing plays and no dialog opens.
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> qualities, boolean splitAudio) {
        Episode item = LinkLoadCallback2.this.item;
        // The null check covers only the dialog path; a null list there gets a "NULL" toast and
        // nothing plays.
        if (splitAudio) {
            Context context = LinkLoadCallback2.this.context;
            if (qualities == null) {
                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
            } else {
                // Labels are filled in list order, so the row index the dialog reports matches the
                // position in qualities.
                CharSequence[] qualityTitles = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    qualityTitles[i] = qualities.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                DialogInterface.OnClickListener listener = new ServerQualityListener(this,
                        item,
                        qualities,
                        LinkLoadCallback2.this.index,
                        LinkLoadCallback2.this.qualityIndex
                );
                builder.setItems(qualityTitles, listener);
                builder.show();
            }
        } else {
            StreamListAdapter.EpisodeViewHolder listener = LinkLoadCallback2.this.listener;
            // Without a dialog the first option wins; an empty or null list throws here.
            String title = qualities.get(0).url;
            StreamSource source = (StreamSource) item.getStreamSources().get(qualityIndex);
            listener.startPlayback(index, title, item, source);
        }
    }
}
