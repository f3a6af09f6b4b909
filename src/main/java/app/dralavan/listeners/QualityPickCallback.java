/*
 * Receives the quality options a link resolver found for one stream, then either plays the first
 * option at once or lets the user pick one in a dialog. The index selects, from the given list of
 * stream sources, the source that goes with the chosen URL to the StreamController.
 */
package app.dralavan.listeners;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;

import java.util.ArrayList;
import java.util.List;

import model2.Episode;
import model2.StreamSource;
import app.util4.QualityOption;
import resolver.LinkResolver;

public final class QualityPickCallback implements LinkResolver.QualityCallback {
    public final StreamController streamController;
    public final Episode episode;
    public final List qualities;
    public final int index;

    public QualityPickCallback(StreamController streamController, Episode episode, List qualities, int index) {
        this.streamController = streamController;
        this.episode = episode;
        this.qualities = qualities;
        this.index = index;
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> list, boolean z) {
        int i = 0;
        StreamController streamController = this.streamController;
        Episode episode = this.episode;
        List<StreamSource> list2 = this.qualities;
        Context context = streamController.context;
        // With z false no dialog is shown: the first option's url is loaded together with the
        // source at index.
        if (!z) {
            streamController.loadStream(episode, list.get(0).url, list2.get(this.index));
            return;
        }
        if (list == null) {
            Toast.makeText(context, "NULL", 0).show();
            return;
        }
        // Rows keep the list order, so the tapped position points to the same option in list when
        // QualityDialogListener handles the tap.
        CharSequence[] charSequenceArr = new CharSequence[list.size()];
        while (i < list.size()) {
            charSequenceArr[i] = list.get(i).label;
            i++;
        }
        AlertDialog.Builder aVar = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
        aVar.setTitle(context.getString(R.string.select_qualities));
        // The dialog can be cancelled, and dismissing it without a choice loads nothing.
        aVar.setCancelable(true);
        aVar.setItems(charSequenceArr, new QualityDialogListener(this, episode, list, list2, this.index));
        aVar.show();
    }

    @Override
    public final void onFailure() {
        // A resolver failure only shows a short "Error" toast and plays nothing.
        Toast.makeText(this.streamController.context, "Error", 0).show();
    }
}
