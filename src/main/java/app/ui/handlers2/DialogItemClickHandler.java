package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util4.QualityOption;
import model2.Episode;

/**
 * The app's own player button of the bottom sheet StreamQualityCallback opens for a single resolved
 * quality: the episode's stream at {@code index} plays with that quality, then the sheet hides.
 */
public final class DialogItemClickHandler implements View.OnClickListener {

    public final int index;
    public final Dialog dialog;
    public final StreamQualityCallback owner;
    public final ArrayList<QualityOption> streams;
    public final Episode media;

    public DialogItemClickHandler(int index, Dialog dialog, StreamQualityCallback owner, ArrayList<QualityOption> streams, Episode media) {
        this.index = index;
        this.dialog = dialog;
        this.owner = owner;
        this.streams = streams;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        owner.owner.startPlayer(index, streams.get(0).url, media, media.getStreams().get(index));
        dialog.hide();
    }
}
