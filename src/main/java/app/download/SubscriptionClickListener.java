package app.download;

import android.app.Dialog;
import android.view.View;

import app.ui.home.HomeFragment;

/**
 * The "yes" button of the Home screen's cancel-subscription dialog (kind 2): the subscription is
 * cancelled on the server through the screen's LoginViewModel (its answer lands in cancelResult)
 * and the dialog closes, as the settings screen's ConfirmCancelClickListener does.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final Dialog dialog;
    public final int kind;

    public SubscriptionClickListener(Object target, Object data, Dialog dialog, int kind) {
        this.target = target;
        this.data = data;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HomeFragment fragment = (HomeFragment) target;
        fragment.loginViewModel.cancelSubscription();
        dialog.dismiss();
    }
}
