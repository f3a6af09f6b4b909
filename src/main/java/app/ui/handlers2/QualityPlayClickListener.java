/*
 * Opens the QualityOption at the stored position in VLC through AppUtils.startVlc, using the sheet
 * dialog's own context, and passes the episode along unchanged.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import app.util4.QualityOption;

import java.util.ArrayList;

/**
 * The VLC row of the "play with" sheet: plays the chosen quality there and hides the sheet.
 */
public final class QualityPlayClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Dialog dialog;
    public final Object episode;
    public final ArrayList options;

    public QualityPlayClickListener(int position, int kind, Dialog dialog, Object episode, ArrayList options, Object host) {
        this.position = position;
        this.kind = kind;
        this.dialog = dialog;
        this.episode = episode;
        this.options = options;
    }

    @Override
    public void onClick(View view) {
        // options is a raw list, so the element at position is cast to QualityOption; any other
        // element type would throw ClassCastException.
        AppUtils.startVlc(dialog.getContext(), ((QualityOption) options.get(position)).url, episode);
        dialog.hide();
    }
}
