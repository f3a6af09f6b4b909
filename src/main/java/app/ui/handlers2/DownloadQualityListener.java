/*
 * Answers a tap in a quality list dialog. The tapped index picks a QualityOption, and its url is
 * played through parent.owner's playEpisodeSource with the episode and the stream source at the
 * fixed position in links.
 */
package app.ui.handlers2;

import android.content.DialogInterface;

import app.util4.QualityOption;
import model2.Episode;
import model2.StreamSource;

import java.util.ArrayList;
import java.util.List;

public final class DownloadQualityListener implements DialogInterface.OnClickListener {

    public final QualitySelectionCallback2 parent;
    public final Episode item;
    public final ArrayList qualities;
    public final List links;
    public final int position;

    public DownloadQualityListener(QualitySelectionCallback2 parent, Episode item,
                                   ArrayList qualities, List links, int position) {
        this.parent = parent;
        this.item = item;
        this.qualities = qualities;
        this.links = links;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i3) {
        // i3 is the tapped row, so qualities must be in the order the labels were shown; position
        // is fixed at construction and does not follow the tap.
        parent.owner.playEpisodeSource(item, ((QualityOption) qualities.get(i3)).url, (StreamSource) links.get(position));
    }
}
