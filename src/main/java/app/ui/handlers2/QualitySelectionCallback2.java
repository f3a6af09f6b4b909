/*
 * Receives the qualities LinkResolver found for one episode on SerieDetailsFragment. When several
 * qualities are flagged it shows a dialog of their labels and QualityChoiceListener handles the
 * pick; otherwise the first quality's URL is played at once with the stream source chosen by
 * selectedStreamSourceId. A resolve failure only shows a toast.
 */
package app.ui.handlers2;

import android.content.Context;
import android.widget.Toast;

import com.elsator.R;

import java.util.ArrayList;
import java.util.List;

import model2.Episode;
import model2.StreamSource;
import app.util4.QualityOption;
import resolver.LinkResolver;

public final class QualitySelectionCallback2 implements LinkResolver.QualityCallback {
    public final List episodeGroups;
    public final SerieDetailsFragment serieDetailsFragment;
    public final Episode finalEpisodeId;
    /**
     * Index of the chosen stream source, passed on to QualityChoiceListener and used directly in
     * the single-quality path.
     */
    public final int selectedStreamSourceId;
    /** The episodes screen under the name the download row (DownloadQualityListener) reads. */
    public final SerieDetailsFragment owner;

    public QualitySelectionCallback2(SerieDetailsFragment serieDetailsFragment, Episode episode, List list, int i) {
        this.serieDetailsFragment = serieDetailsFragment;
        this.owner = serieDetailsFragment;
        this.finalEpisodeId = episode;
        this.episodeGroups = list;
        this.selectedStreamSourceId = i;
    }

    @Override
    public final void onFailure() {
        Toast.makeText(this.serieDetailsFragment.context, "Error", 0).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> arrayList, boolean z) {
        Context context = this.serieDetailsFragment.context;
        // z selects the dialog; a null list with z true shows a toast and plays nothing. With z
        // false the list must hold at least one quality.
        if (z) {
            if (arrayList != null) {
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).label;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener gets the episode, the quality list, the source list and the index,
                // so the picked quality is played with the same stream source.
                builder.setItems(charSequenceArr, new QualityChoiceListener(this, this.finalEpisodeId, arrayList, this.episodeGroups, this.selectedStreamSourceId));
                builder.show();
            } else {
                Toast.makeText(context, "NULL", 0).show();
            }
        } else {
            // A single quality: play it directly without asking.
            String str = arrayList.get(0).url;
            // selectedStreamSourceId indexes episodeGroups, so it must be below that
            // list's size.
            StreamSource streamSource = (StreamSource) this.episodeGroups.get(this.selectedStreamSourceId);
            this.serieDetailsFragment.playEpisodeSource(this.finalEpisodeId, str, streamSource);
        }
    }
}
