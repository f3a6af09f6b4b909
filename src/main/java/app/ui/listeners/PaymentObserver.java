package app.ui.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.elsator.R;
import com.elsator.ui.settings.SettingsActivity;

import api.model.FavoriteState;

/**
 * The settings screen's answer to the subscription expiration check of a premium account
 * (SettingsActivity.handlePaymentResult; kind 1 PayPal, kind 0 an unknown payment method): status
 * 1 keeps the plan; any other status (or none) means the subscription ended, so the stored paid
 * flag goes back to unpaid and the user is told.
 */
public final class PaymentObserver implements Observer<Object> {
    public final SettingsActivity activity;
    public final int kind;

    public PaymentObserver(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        FavoriteState state = (FavoriteState) value;
        if (state != null && state.getStatus() == 1) {
            return;
        }
        activity.prefsEditor.putInt("premuim", 0).apply();
        Toast.makeText(activity, R.string.subscription_ended, Toast.LENGTH_SHORT).show();
    }
}
