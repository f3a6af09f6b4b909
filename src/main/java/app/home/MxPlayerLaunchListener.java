package app.home;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.util4.QualityOption;
import media.MediaTitle;

/**
 * The MX Player button of an anime row's player chooser (QualityItemClickListener): the picked
 * quality opens in MX Player (its store page when it is not installed), and the chooser hides.
 * kind is the caller's case number.
 */
public final class MxPlayerLaunchListener implements View.OnClickListener {
    public final QualityDialogCallback callback;
    public final ArrayList qualities;
    public final int index;
    public final MediaTitle media;
    public final Dialog dialog;
    public final int kind;

    public MxPlayerLaunchListener(QualityDialogCallback callback, ArrayList qualities, int index, MediaTitle media, Dialog dialog, int kind) {
        this.callback = callback;
        this.qualities = qualities;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openMx(callback.holder.owner.context, ((QualityOption) qualities.get(index)).url);
        dialog.hide();
    }
}
