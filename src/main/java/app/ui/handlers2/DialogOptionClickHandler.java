package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import app.util4.QualityOption;
import model2.Episode;
import model2.StreamSource;
import responses.SerieResponse;

import java.util.ArrayList;

/**
 * A row of the "play with" sheet: plays the chosen link in another app and hides the sheet. The
 * constructor used fixes kind: 0 MX Player on a quality of a series, 1 Web Video Caster, 3 VLC
 * (position and kind given), 4 MX Player on a video of the first episode.
 */
public final class DialogOptionClickHandler implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Dialog dialog;
    public final Object media;
    public final ArrayList streams;

    public DialogOptionClickHandler(Object host, SerieResponse response, ArrayList qualities, int choiceIndex, Dialog dialog) {
        this.kind = 0;
        this.position = choiceIndex;
        this.dialog = dialog;
        this.media = response;
        this.streams = qualities;
    }

    public DialogOptionClickHandler(int position, int kind, Dialog dialog, Object media, ArrayList streams, Object host) {
        this.kind = kind;
        this.position = position;
        this.dialog = dialog;
        this.media = media;
        this.streams = streams;
    }

    public DialogOptionClickHandler(int position, Dialog dialog, SerieResponse response, Object episode, Object host) {
        this.kind = 4;
        this.position = position;
        this.dialog = dialog;
        this.media = response;
        this.streams = null;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            // The chosen video of the first episode.
            Episode episode = ((SerieResponse) media).getEpisodes().get(0);
            AppUtils.startExternalPlayer(dialog.getContext(), episode.getVideos().get(position).getLink(), episode);
        } else {
            String url = ((QualityOption) streams.get(position)).url;
            if (kind == 1) {
                AppUtils.startWebCaster(dialog.getContext(), url, media);
            } else if (kind == 3) {
                AppUtils.startVlc(dialog.getContext(), url, media);
            } else {
                AppUtils.startExternalPlayer(dialog.getContext(), url, media);
            }
        }
        dialog.dismiss();
    }
}
