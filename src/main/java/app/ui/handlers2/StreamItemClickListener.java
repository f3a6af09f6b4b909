/*
 * Plays one chosen quality: the URL comes from streams at position, while index picks both the
 * stream slot passed to startPlayer and the episode's own stream entry.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util4.QualityOption;
import model2.Episode;

/**
 * Plays the source at position {@code index} using the chosen quality entry
 * ({@code streams.get(position)}) and closes the selection dialog.
 */
public final class StreamItemClickListener implements View.OnClickListener {

    public final StreamQualityCallback owner;
    public final Episode media;
    public final int index;
    public final ArrayList<QualityOption> streams;
    public final int position;
    public final Dialog dialog;

    public StreamItemClickListener(StreamQualityCallback owner, Episode media, int index, ArrayList<QualityOption> streams, int position, Dialog dialog) {
        this.owner = owner;
        this.media = media;
        this.index = index;
        this.streams = streams;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The holder reached through the callback starts playback; index must also be valid for
        // media.getStreams(), because that list is read at the same index.
        owner.owner.startPlayer(index,
                streams.get(position).url,
                media,
                media.getStreams().get(index));
        dialog.hide();
    }
}
