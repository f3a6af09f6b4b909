/*
 * Plays an option picked in a dialog built by QualityPickerCallback. The clicked option's URL, the
 * episode and the stored list index go to the episode holder's startPlayback.
 */
package app.player;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.util4.QualityOption;
import model2.Episode;
import model2.StreamSource;

public final class ServerSelectListener implements DialogInterface.OnClickListener {
    public final QualityPickerCallback parent;
    public final Episode item;
    public final ArrayList qualities;
    public final int index;

    public ServerSelectListener(QualityPickerCallback parent, Episode item, ArrayList qualities, int index) {
        this.parent = parent;
        this.item = item;
        this.qualities = qualities;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StreamListAdapter.EpisodeViewHolder listener = parent.listener;
        String title = ((QualityOption) qualities.get(i)).url;
        Episode item = ServerSelectListener.this.item;
        // Row i selects both the URL in qualities and the episode's stream source, so a row past
        // the end of either list throws.
        StreamSource source = (StreamSource) ServerSelectListener.this.item.getStreamSources().get(i);
        listener.startPlayback(ServerSelectListener.this.index, title, item, source);
    }
}
