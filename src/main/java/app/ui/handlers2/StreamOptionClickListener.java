/*
 * Bottom-sheet option that starts the built-in player for one chosen quality and then dismisses
 * the sheet. position goes to startPlayer unchanged, and index picks the QualityOption in streams.
 * The episode's first stream source is used whichever quality was picked.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util4.QualityOption;
import model2.Episode;
import model2.StreamSource;

public final class StreamOptionClickListener implements View.OnClickListener {

    public final StreamSourceCallback owner;
    public final Episode stream;
    public final int position;
    public final ArrayList streams;
    public final int index;
    public final Dialog dialog;


    public StreamOptionClickListener(StreamSourceCallback owner, Episode stream, int position, ArrayList streams, int index, Dialog dialog) {
        this.owner = owner;
        this.stream = stream;
        this.position = position;
        this.streams = streams;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PlaybackController.PlayerHolder holder = this.owner.parent;

        // This holds the chosen option's URL; for example, index 2 takes streams.get(2).url.
        String title = ((QualityOption) streams.get(index)).url;
        Episode episode = stream;
        StreamSource source = (StreamSource) episode.getStreamSources().get(0);


        holder.startPlayer(position, title, episode, source);
        dialog.dismiss();
    }
}
