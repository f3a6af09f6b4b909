package app.dralavan.listeners;

import android.content.DialogInterface;

import java.util.List;

import app.util4.QualityOption;
import model2.Episode;
import model2.StreamSource;

/**
 * The quality list of an anime episode's resolved link: the tapped quality plays with the source
 * that was resolved (as QualityPickCallback plays the first one when no choice is offered).
 */
public final class QualityDialogListener implements DialogInterface.OnClickListener {
    public final QualityPickCallback callback;
    public final Episode episode;
    public final List<QualityOption> qualities;
    public final List<StreamSource> sources;
    public final int index;

    public QualityDialogListener(QualityPickCallback callback, Episode episode, List<QualityOption> qualities, List<StreamSource> sources, int index) {
        this.callback = callback;
        this.episode = episode;
        this.qualities = qualities;
        this.sources = sources;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.streamController.loadStream(episode, qualities.get(which).url, sources.get(index));
    }
}
