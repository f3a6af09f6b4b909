/*
 * Plays the quality picked in a resolved-link dialog. The tapped row position selects the
 * QualityOption URL, the fixed index selects the StreamSource from links, and both go to the
 * owning controller's playStream.
 */
package app.dralavan.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import model2.Episode;
import model2.StreamSource;

/**
 * Click listener for the quality list shown after a link was resolved.
 * Starts playback with the chosen quality's URL.
 */
public final class QualityChoiceClickListener implements DialogInterface.OnClickListener {

    public final StreamController.QualityPickCallback parent;
    public final Episode stream;
    public final ArrayList options;
    public final List links;
    /**
     * The position in links of the source that was resolved. It is fixed when the listener is
     * built and does not depend on the tapped row.
     */
    public final int index;

    public QualityChoiceClickListener(StreamController.QualityPickCallback parent, Episode stream,
                                      ArrayList options, List links, int index) {
        this.parent = parent;
        this.stream = stream;
        this.options = options;
        this.links = links;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StreamController notifier = parent.controller;
        notifier.playStream(stream,
                ((app.util4.QualityOption) options.get(which)).url,
                (StreamSource) links.get(index));
    }
}
