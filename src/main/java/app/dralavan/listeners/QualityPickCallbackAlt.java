/*
 * Follows the same flow as QualityPickCallback, but plays through StreamController.loadStreamAlt
 * and hands the dialog choice to StreamChoiceListener with kind 1. The resolver's options are
 * either played at once, using the first option with the source at index, or listed by label in a
 * dialog for the user to pick from.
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
import app.listeners.StreamChoiceListener;
import app.util4.QualityOption;
import resolver.LinkResolver;

public final class QualityPickCallbackAlt implements LinkResolver.QualityCallback {
    public final StreamController streamController;
    public final Episode episode;
    public final List qualities;
    public final int index;

    public QualityPickCallbackAlt(StreamController streamController, Episode episode, List qualities, int index) {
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
        // z false skips the dialog and uses the first option's url.
        if (!z) {
            streamController.loadStreamAlt(episode, list.get(0).url, list2.get(this.index));
            return;
        }
        // When z is true, a null list shows a short "NULL" toast and nothing is loaded.
        if (list == null) {
            Toast.makeText(context, "NULL", 0).show();
            return;
        }
        CharSequence[] charSequenceArr = new CharSequence[list.size()];
        while (i < list.size()) {
            charSequenceArr[i] = list.get(i).label;
            i++;
        }
        AlertDialog.Builder aVar = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
        aVar.setTitle(context.getString(R.string.select_qualities));
        aVar.setCancelable(true);
        // StreamChoiceListener receives this callback, the options, the sources and the index,
        // with kind 1.
        aVar.setItems(charSequenceArr, new StreamChoiceListener(this, episode, list, list2, this.index, 1));
        aVar.show();
    }

    @Override
    public final void onFailure() {
        // Failure only shows a short "Error" toast.
        Toast.makeText(this.streamController.context, "Error", 0).show();
    }
}
