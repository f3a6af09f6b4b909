/*
 * Opens the first resolved quality's url in an external player through
 * AppUtils.startExternalPlayer, taking the context from the dialog itself, and then hides the
 * sheet.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.util4.QualityOption;
import media.MediaTitle;

/** The MX Player button of a resolved server's "play with" sheet (ServerResolveCallback, one quality): that quality in MX Player. */
public final class MxPlayerClickListener implements View.OnClickListener {
    public final int index;
    public final Dialog dialog;
    public final ArrayList qualities;
    public final MediaTitle item;
    public final ServerResolveCallback callback;

    public MxPlayerClickListener(int index, Dialog dialog, ArrayList qualities, MediaTitle item, ServerResolveCallback callback) {
        this.index = index;
        this.dialog = dialog;
        this.qualities = qualities;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // This always takes element 0, since this sheet serves the one-quality case. The raw list
        // needs the QualityOption cast, and an empty list would fail at get(0).
        AppUtils.startExternalPlayer(dialog.getContext(), ((QualityOption) qualities.get(0)).url, item);
        dialog.hide();
    }
}
