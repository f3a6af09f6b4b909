/*
 * Turns the link resolver's quality list for an episode's first stream into playback on the tapped
 * row's view holder. When the dialog flag is set, the quality labels become a picker, and the
 * user's choice goes to QualityChoiceListener2. Otherwise the first option's URL is played at
 * once. A failure or a null list only shows a short toast.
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

public final class DirectLinkCallback implements LinkResolver.QualityCallback {

    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Context context;
    public final Episode episode;
    public final int position;

    public DirectLinkCallback(int position, Context context,
                       EpisodeAdapter.EpisodeViewHolder holder,
                       Episode episode) {

        this.holder = holder;
        this.context = context;
        this.episode = episode;
        this.position = position;
    }



    @Override
    public void onQualities(ArrayList<QualityOption> qualityOptions, boolean showDialog) {

        int i1 = position;
        Episode item = episode;

        if (showDialog) {

            if (qualityOptions != null) {

                // Item i in the dialog is option i, so a clicked index later selects the same
                // entry in qualityOptions.
                CharSequence[] items = new CharSequence[qualityOptions.size()];

                for (int i = 0; i < qualityOptions.size(); i++) {

                    items[i] = qualityOptions.get(i).label;

                }

                AlertDialog.Builder b = new AlertDialog.Builder(context,
                        R.style.MyAlertDialogTheme);
                b.setTitle(context.getString(R.string.select_qualities));
                b.setCancelable(true);
                b.setItems(items, new QualityChoiceListener2(this, item,
                        qualityOptions, i1));
                b.show();
            }
            else
                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
        }
        else {
            // Without a dialog the first option is used, and it is paired with the episode's first
            // stream, the one the resolver was started for.
            String link = qualityOptions.get(0).url;
            holder.startPlayback(i1, link, item, item.getVideos().get(0));
        }
    }

    @Override
    public void onFailure() {
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }
}
