/*
 * Plays the quality a user taps in a quality list dialog. The tapped index selects a
 * QualityOption, and its url goes with the episode and the stream source at the fixed position to
 * the owning controller's playEpisode.
 */
package app.ui.handlers2;

import android.content.DialogInterface;

import app.util4.QualityOption;
import model2.Episode;
import model2.StreamSource;

import java.util.ArrayList;
import java.util.List;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {

    public final LinkLoadCallback parent;
    public final Episode item;
    public final ArrayList qualities;
    public final List links;
    public final int position;

    public QualityChoiceListener(LinkLoadCallback parent, Episode item, ArrayList qualities,
                                 List links, int position) {
        this.parent = parent;
        this.item = item;
        this.qualities = qualities;
        this.links = links;
        this.position = position;
    }

    /** The quality picker of QualitySelectionCallback2 (the same resolver callback as LinkLoadCallback, for its adapter). */
    public QualityChoiceListener(QualitySelectionCallback2 parent, Episode item, ArrayList qualities,
                                 List links, int position) {
        // Wraps the owner of a QualitySelectionCallback2 in a new LinkLoadCallback, so onClick
        // reaches that same controller through parent.owner.
        this(new LinkLoadCallback(parent.owner, item, links, position), item, qualities, links, position);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes into qualities directly, so the dialog's items must be built in the same
        // order as this list.
        parent.owner.playEpisode(item, ((QualityOption) qualities.get(which)).url, (StreamSource) links.get(position));
    }
}
