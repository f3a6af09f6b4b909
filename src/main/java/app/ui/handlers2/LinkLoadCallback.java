/*
 * Receives the quality list a link resolver produces for one episode source and turns it into
 * playback on the controller. When show_dialog is false it plays the first quality at once.
 * Otherwise it shows a cancelable list dialog of the quality labels, and the choice goes to
 * QualityChoiceListener with the same episode, links and position. A resolver failure only shows a
 * short toast.
 */
package app.ui.handlers2;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.util4.QualityOption;
import com.elsator.R;
import model2.Episode;
import model2.StreamSource;
import resolver.LinkResolver;

import java.util.ArrayList;
import java.util.List;

public final class LinkLoadCallback implements LinkResolver.QualityCallback {

    public final PlaybackController owner;
    public final Episode item;
    public final List links;
    public final int position;

    public LinkLoadCallback(PlaybackController owner, Episode item, List links, int position) {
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
    public final void onQualities(ArrayList<QualityOption> qList, boolean show_dialog) {
        PlaybackController controller = owner;
        Context context = controller.context;
        if (!show_dialog) {
            // Without a dialog the first entry is played; for example, of a list [720p, 480p] the
            // 720p url is used.
            controller.playEpisode(item, qList.get(0).url, (StreamSource) links.get(position));
        } else if (qList != null) {
            // Labels are copied in list order, so dialog row i maps to qList index i in the
            // listener.
            CharSequence[] items = new CharSequence[qList.size()];
            for (int i2 = 0; i2 < qList.size(); i2++) {
                items[i2] = qList.get(i2).label;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            builder.setTitle(context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            // position picks the StreamSource in links and stays the same whichever quality is
            // chosen.
            builder.setItems(items, new QualityChoiceListener(this, item, qList, links, position));
            builder.show();
        } else {
            Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }
}
