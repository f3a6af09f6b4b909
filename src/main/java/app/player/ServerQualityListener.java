/*
 * Plays the quality picked in LinkLoadCallback2's dialog. The clicked row's URL goes to the
 * episode holder's startPlayback together with the stored episode, the list index and the stream
 * source at qualityIndex.
 */
package app.player;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.util4.QualityOption;
import model2.Episode;
import model2.StreamSource;

public final class ServerQualityListener implements DialogInterface.OnClickListener {
    public final LinkLoadCallback2 parent;
    public final Episode item;
    public final ArrayList qualities;
    public final int index;
    public final int qualityIndex;

    public ServerQualityListener(LinkLoadCallback2 parent, Episode item,
                          ArrayList qualities, int index, int qualityIndex) {
        this.parent = parent;
        this.item = item;
        this.qualities = qualities;
        this.index = index;
        this.qualityIndex = qualityIndex;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        StreamListAdapter.EpisodeViewHolder listener = parent.listener;
        String title = ((QualityOption) qualities.get(index)).url;
        Episode item = this.item;
        StreamSource source = (StreamSource) this.item.getStreamSources().get(qualityIndex);
        listener.startPlayback(this.index, title, item, source);
    }
}
