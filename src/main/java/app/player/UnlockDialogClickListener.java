package app.player;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elsator.ui.settings.SettingsActivity;

/**
 * "Go pro" of the watch-to-unlock dialog of the player's up-next list: opens the settings screen
 * (where the subscription is) and closes the dialog, as GoProClickListener does for the detail screens.
 */
public final class UnlockDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final CountdownTimer.StreamFetchCallback callback;
    public final Dialog dialog;

    public UnlockDialogClickListener(int kind, CountdownTimer.StreamFetchCallback callback, Dialog dialog) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        callback.timer.context.startActivity(new Intent(callback.timer.context, SettingsActivity.class));
        dialog.dismiss();
    }
}
