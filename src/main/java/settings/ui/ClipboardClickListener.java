/*
 * Handles two clicks chosen by the action code. Action 0 treats the target as a SettingsActivity
 * and saves its profile under savedName through AppUtils.saveProfile. Any other code treats the
 * target as a ClipboardDialogHost and asks it to show the dialog tagged
 * "referer_clipboard_dialog".
 */
package settings.ui;

import android.view.View;

import app.util2.AppUtils;

import clipboard.ClipboardDialogHost;

import com.elsator.ui.settings.SettingsActivity;

public final class ClipboardClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClipboardClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                AppUtils.saveProfile(settingsActivity.getApplicationContext(), settingsActivity.savedName, settingsActivity.settingsManager, true);
                return;
            default:
                ((ClipboardDialogHost) this.target).showDialog("referer_clipboard_dialog");
                return;
        }
    }
}
