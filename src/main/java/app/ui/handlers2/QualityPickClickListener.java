package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.util4.QualityOption;
import model2.Episode;

/**
 * VLC button of the bottom sheet CastQualityPickListener opens for a picked resolved quality
 * (kind 0, the only one created): the quality at {@code which} opens in VLC, then the sheet hides.
 */
public final class QualityPickClickListener implements View.OnClickListener {

    public final StreamQualityCallback holder;
    public final ArrayList links;
    public final int which;
    public final Episode episode;
    public final Dialog dialog;
    public final int kind;

    public QualityPickClickListener(StreamQualityCallback holder, ArrayList links, int which, Episode episode, Dialog dialog, int kind) {
        this.holder = holder;
        this.links = links;
        this.which = which;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startVlc(holder.player.fragment.context, ((QualityOption) links.get(which)).url, episode);
        dialog.hide();
    }
}
