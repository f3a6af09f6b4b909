/*
 * Confirms a subscription cancellation from the dialog that SubscriptionClickListener builds: a
 * click calls SettingsActivity.manageSubscription with the flag true for the stored account data,
 * then dismisses the dialog.
 */
package settings.ui;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.settings.SettingsActivity;

import account.DeleteAccountData;

public final class ConfirmCancelClickListener implements View.OnClickListener {
    public final SubscriptionInfoCallback callback;
    public final DeleteAccountData data;
    public final Dialog dialog;

    public ConfirmCancelClickListener(SubscriptionInfoCallback subscriptionInfoCallback, DeleteAccountData deleteAccountData, Dialog dialog) {
        this.callback = subscriptionInfoCallback;
        this.data = deleteAccountData;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The same call with the flag false is made when SubscriptionInfoCallback first loads a
        // premium account.
        SettingsActivity.manageSubscription(this.callback.activity, this.data, true);
        this.dialog.dismiss();
    }
}
