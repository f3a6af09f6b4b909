/*
 * Plays the quality the user picked in the dialog built by DirectLinkCallback, sending its URL to
 * that callback's view holder.
 */
package app.player;

import android.content.DialogInterface;

import java.util.ArrayList;

import model2.Episode;
import app.util4.QualityOption;

public final class QualityChoiceListener2 implements DialogInterface.OnClickListener {

    public final DirectLinkCallback callback;
    public final Episode episode;
    /**
     * Holds the QualityOption list the dialog labels came from, so the clicked index maps to the
     * same entry.
     */
    public final ArrayList list;
    /**
     * The adapter position of the tapped episode, passed on unchanged to startPlayback.
     */
    public final int position;

    public QualityChoiceListener2(DirectLinkCallback callback, Episode episode,
                           ArrayList list, int position) {

        this.callback = callback;
        this.episode = episode;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int p) {

        // The qualities all come from the first stream, which the link resolver was started for.
        this.callback.holder.startPlayback(this.position, ((QualityOption)
                this.list.get(p)).url,  this.episode, this.episode
                .getVideos().get(0));

    }
}
