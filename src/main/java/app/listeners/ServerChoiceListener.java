package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.home.QualitiesCallback;
import app.util2.AppUtils;
import app.util4.QualityOption;
import model2.MediaItem;

/**
 * The web-cast row of a latest episode's player chooser (app.home.PlayerChoiceClick): the picked
 * quality opens in the web video caster, then the chooser hides.
 */
public final class ServerChoiceListener implements View.OnClickListener {
    public final int position;
    public final Dialog dialog;
    public final ArrayList qualities;
    public final MediaItem mediaItem;
    public final QualitiesCallback holder;

    public ServerChoiceListener(int position, Dialog dialog, ArrayList qualities, MediaItem mediaItem, QualitiesCallback holder) {
        this.position = position;
        this.dialog = dialog;
        this.qualities = qualities;
        this.mediaItem = mediaItem;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openWebCast(dialog.getContext(), ((QualityOption) qualities.get(position)).url, mediaItem);
        dialog.dismiss();
    }
}
