/*
 * Handles a tap in an episode's quality dialog. It passes the chosen QualityOption url, the stored
 * server index, the episode, and the stream source at sourceIndex to the episode holder's
 * startPlayback.
 */
package app.player;

import android.content.DialogInterface;

import java.util.ArrayList;

import model2.Episode;
import model2.StreamSource;
import app.util4.QualityOption;

public final class ServerChoiceListener implements DialogInterface.OnClickListener {
    public final QualityPickCallback owner;
    public final Episode source;
    public final ArrayList streams;
    /**
     * Passed to startPlayback unchanged, while sourceIndex selects the StreamSource from the
     * episode's streams.
     */
    public final int serverIndex;
    public final int sourceIndex;

    public ServerChoiceListener(QualityPickCallback qualityPickCallback, Episode episode, ArrayList arrayList, int i, int i2) {
        this.owner = qualityPickCallback;
        this.source = episode;
        this.streams = arrayList;
        this.serverIndex = i;
        this.sourceIndex = i2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EpisodeAdapter.EpisodeViewHolder episodeViewHolder = this.owner.holder;
        episodeViewHolder.startPlayback(
            this.serverIndex,
            ((QualityOption) this.streams.get(i)).url,
            this.source,
            ((StreamSource) this.source.getStreams().get(this.sourceIndex))
        );
    }
}
