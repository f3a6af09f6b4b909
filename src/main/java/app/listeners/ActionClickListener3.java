/*
 * Launches an external player on a picked quality and hides the chooser. Two constructors fill the
 * same untyped fields. One stores a QualityCallbackHolder, a series answer and a given index; the
 * other stores a CastStreamCallback and a title, with the index fixed at 0. onClick tells the
 * cases apart by the type of parent and casts item to match.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.util4.QualityOption;
import media.MediaTitle;
import responses.SerieResponse;

/**
 * The MX Player button of the player chooser: the picked quality of a series answer (its first episode), or
 * the first quality of a title when CastStreamCallback shows the chooser.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    public final Object parent;
    public final ArrayList streams;
    public final int index;
    public final Object item;
    public final Dialog dialog;

    public ActionClickListener3(QualityCallbackHolder parent, ArrayList streams, int index, SerieResponse item, Dialog dialog) {
        this.parent = parent;
        this.streams = streams;
        this.index = index;
        this.item = item;
        this.dialog = dialog;
    }

    public ActionClickListener3(int position, Dialog dialog, ArrayList streams, MediaTitle source, CastStreamCallback callback) {
        this.parent = callback;
        this.streams = streams;
        // This path always plays the first quality, whatever position is passed in.
        this.index = 0;
        this.item = source;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String url = ((QualityOption) streams.get(index)).url;
        // The instanceof check alone selects the series path; any other parent is cast to
        // CastStreamCallback.
        if (parent instanceof QualityCallbackHolder) {
            Context context = ((QualityCallbackHolder) parent).holder.rewardHandler.adapter.context;
            // The series path hands the answer's first episode to the episode launcher, with the
            // context taken from the holder's reward handler adapter.
            AppUtils.startEpisodeExternalPlayer(context, url, ((SerieResponse) item).getEpisodes().get(0));
        } else {
            Context context = ((CastStreamCallback) parent).holder.rewardHandler.adapter.context;
            AppUtils.startExternalPlayer(context, url, item);
        }
        // Both paths hide the dialog rather than dismiss it.
        dialog.hide();
    }
}
