package app.listeners;

import android.content.DialogInterface;

import java.util.List;

import app.dralavan.listeners.QualityPickCallbackAlt;
import app.util4.QualityOption;
import model2.Episode;
import model2.StreamSource;

/**
 * The quality list of an anime episode's resolved link as QualityPickCallbackAlt shows it (kind
 * 1): the tapped quality plays through the episodes adapter's loadStreamAlt with the resolved
 * source.
 */
public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    public final QualityPickCallbackAlt callback;
    public final Episode episode;
    public final List<QualityOption> qualities;
    public final List<StreamSource> sources;
    public final int index;
    public final int kind;

    public StreamChoiceListener(QualityPickCallbackAlt callback, Episode episode, List<QualityOption> qualities, List<StreamSource> sources, int index, int kind) {
        this.callback = callback;
        this.episode = episode;
        this.qualities = qualities;
        this.sources = sources;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.streamController.loadStreamAlt(episode, qualities.get(which).url, sources.get(index));
    }
}
