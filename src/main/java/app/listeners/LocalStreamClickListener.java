package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import app.util4.QualityOption;

import java.util.ArrayList;

/**
 * The built-in player row of the "play with" sheet of a series: plays the chosen quality of its
 * first episode and hides the sheet.
 */
public final class LocalStreamClickListener implements View.OnClickListener {
    public final Object response;
    public final ArrayList streams;
    public final int position;
    public final Dialog dialog;

    public LocalStreamClickListener(Object callback, responses.SerieResponse response, Object serieItem, ArrayList streams, int position, Dialog dialog) {
        this.response = response.getEpisodes().isEmpty() ? response : response.getEpisodes().get(0);
        this.streams = streams;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playEpisode(dialog.getContext(), ((QualityOption) streams.get(position)).url, response);
        dialog.hide();
    }
}
