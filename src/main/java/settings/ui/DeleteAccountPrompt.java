package settings.ui;

import com.elsator.ui.settings.SettingsActivity;

import app.ui.handlers2.ResultCallback2;
import auth.CredentialsDialog;

/**
 * The settings screen's account-deletion prompt: the user confirms with name and password, which
 * ResultCallback2 (as the dialog's listener) sends with the device id as the deletion request.
 */
public final class DeleteAccountPrompt {
    public final SettingsActivity activity;

    public DeleteAccountPrompt(SettingsActivity activity) {
        this.activity = activity;
    }

    public void show(CharSequence title) {
        CredentialsDialog.show(activity, title, new ResultCallback2(this, 4));
    }
}
