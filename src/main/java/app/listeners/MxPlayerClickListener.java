/*
 * Handles a tap on the MX Player row. It takes the URL of the first quality in the stream list and
 * the series answer's first episode, hands both to AppUtils.startEpisodeExternalPlayer with the
 * adapter context reached through the callback's row handler, then hides the chooser.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.util4.QualityOption;
import responses.SerieResponse;

/** The MX Player button of QualityCallback's player chooser: the first quality of the series answer's first episode. */
public final class MxPlayerClickListener implements View.OnClickListener {
    public final QualityCallback callback;
    /**
     * Raw list: an element is cast to QualityOption only when read at the click.
     */
    public final ArrayList streams;
    public final SerieResponse item;
    public final Dialog dialog;

    public MxPlayerClickListener(QualityCallback callback, ArrayList streams, SerieResponse item, Dialog dialog) {
        this.callback = callback;
        this.streams = streams;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Index 0 of both lists is read whatever quality was resolved first, so an empty stream or
        // episode list throws IndexOutOfBoundsException here.
        AppUtils.startEpisodeExternalPlayer(callback.viewHolder.rewardHandler.adapter.context, ((QualityOption) streams.get(0)).url, item.getEpisodes().get(0));
        // hide(), not dismiss(), so the dialog instance stays usable.
        dialog.hide();
    }
}
