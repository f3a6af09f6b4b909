package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import app.util4.QualityOption;

import java.util.ArrayList;

/**
 * The built-in player row of the "play with" sheet: plays the chosen quality and hides the sheet.
 */
public final class SessionLaunchListener implements View.OnClickListener {
    public final int index;
    public final Dialog dialog;
    public final ArrayList qualities;
    public final Object item;

    public SessionLaunchListener(int index, Dialog dialog, ArrayList qualities, Object item, Object host) {
        this.index = index;
        this.dialog = dialog;
        this.qualities = qualities;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playStream(dialog.getContext(), ((QualityOption) qualities.get(index)).url, item);
        dialog.hide();
    }
}
