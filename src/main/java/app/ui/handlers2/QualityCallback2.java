/*
 * Takes the resolver's qualities for one episode source and passes one quality's URL, with the
 * episode and that source, to the owner's openInExternalPlayer. The showDialog flag decides
 * whether the first quality opens at once or the user picks one from a dialog. A null list or a
 * resolver failure only shows a toast.
 */
package app.ui.handlers2;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.util4.QualityOption;
import com.elsator.R;
import model2.Episode;
import model2.StreamSource;
import resolver.LinkResolver;

/**
 * Resolver callback of a series source picked for an external player (StreamChoiceListener, any
 * player mode but 1): the only quality, or the one picked in the quality dialog, opens in the
 * external player, as LinkLoadCallback does for the app's player.
 */
public final class QualityCallback2 implements LinkResolver.QualityCallback {
    public final PlaybackController owner;
    public final Episode item;
    public final List links;
    public final int position;

    public QualityCallback2(PlaybackController owner, Episode item, List links, int position) {
        this.owner = owner;
        this.item = item;
        this.links = links;
        this.position = position;
    }

    @Override
    public final void onFailure() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> qualities, boolean showDialog) {
        Context context = owner.context;
        // The source is read before the null check, so position must index links even when
        // qualities is null.
        StreamSource source = (StreamSource) links.get(position);
        // With showDialog false, index 0 plays without asking; for a list of three qualities, the
        // first URL opens.
        if (qualities != null && !showDialog) {
            owner.openInExternalPlayer(item, qualities.get(0).url, source);
        } else if (qualities != null) {
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = qualities.get(i).label;
            }
            // Labels keep list order, so the tapped index which maps straight back to
            // qualities.get(which); cancelling the dialog opens nothing.
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(context.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(labels, (dialog, which) -> owner.openInExternalPlayer(item, qualities.get(which).url, source))
                    .show();
        } else {
            Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }
}
