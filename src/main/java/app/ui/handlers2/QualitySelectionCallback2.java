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

/**
 * Receives the resolved qualities for one episode and either asks the user to pick one or plays
 * the only one straight away.
 */
public final class QualitySelectionCallback2 implements LinkResolver.QualityCallback {
    public final List val$episodeGroups;
    public final SerieDetailsFragment this$0;
    public final Episode val$finalEpisodeId;
    public final int val$selectedStreamSourceId;
    /** The episodes screen under the name the download row (DownloadQualityListener) reads. */
    public final SerieDetailsFragment owner;

    public QualitySelectionCallback2(SerieDetailsFragment serieDetailsFragment, Episode episode, List list, int i) {
        this.this$0 = serieDetailsFragment;
        this.owner = serieDetailsFragment;
        this.val$finalEpisodeId = episode;
        this.val$episodeGroups = list;
        this.val$selectedStreamSourceId = i;
    }

    @Override
    public final void onFailure() {
        Toast.makeText(this.this$0.context, "Error", 0).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> arrayList, boolean z) {
        Context context = this.this$0.context;
        // z true means there are several qualities to choose from; false means the first entry
        // alone is played.
        if (z) {
            if (arrayList != null) {
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).label;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(context.getString(R.string.select_qualities));
                // Lets the user close the picker without choosing.
                builder.setCancelable(true);
                // The listener gets the full option list, so a tap on row i plays
                // arrayList.get(i).
                builder.setItems(charSequenceArr, new QualityChoiceListener(this, this.val$finalEpisodeId, arrayList, this.val$episodeGroups, this.val$selectedStreamSourceId));
                builder.show();
            } else {
                Toast.makeText(context, "NULL", 0).show();
            }
        } else {
            // A single quality: play it directly without asking.
            String str = arrayList.get(0).url;
            // val$selectedStreamSourceId indexes val$episodeGroups, so it must be below that
            // list's size.
            StreamSource streamSource = (StreamSource) this.val$episodeGroups.get(this.val$selectedStreamSourceId);
            this.this$0.playEpisodeSource(this.val$finalEpisodeId, str, streamSource);
        }
    }
}
