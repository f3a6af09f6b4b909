/*
 * Fills the settings screen's account section from the signed-in user's record, or switches it to
 * the logged-out look when the record fails to load. As an RxJava observer it adds its
 * subscription to the screen's disposables. As a LiveData observer it passes user records to
 * onNext and other values to a PaymentObserver. For premium accounts it wires the cancel entry to
 * SubscriptionClickListener kind 0, which carries this callback on to
 * SettingsActivity.manageSubscription.
 */
package settings.ui;

import app.ui.handlers2.ResultCallback2;
import app.util2.AppUtils;
import app.util2.DeviceUtils;

import com.elsator.R;
import com.elsator.ui.settings.SettingsActivity;

import device.DeviceLimit;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import timber.log.Timber;

import account.DeleteAccountData;

public final class SubscriptionInfoCallback implements Observer<DeleteAccountData>, androidx.lifecycle.Observer {
    public final SettingsActivity activity;

    public SubscriptionInfoCallback(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    /** The settings screen's LiveData form (SettingsActivity.handlePaymentResult). */
    public SubscriptionInfoCallback(SettingsActivity settingsActivity, int kind) {
        this(settingsActivity);
    }

    /**
     * A user record fills the account part as onNext does; the subscription expiration answer of a
     * premium account with no payment method is handled as PaymentObserver handles it.
     */
    @Override
    public final void onChanged(Object value) {
        if (value instanceof DeleteAccountData) {
            onNext((DeleteAccountData) value);
        } else {
            new app.ui.listeners.PaymentObserver(activity, 0).onChanged(value);
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        activity.screenDisposables.add(disposable);
    }

    @Override
    public final void onNext(DeleteAccountData deleteAccountData) {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.binding.accountUsername.setText(deleteAccountData.getUsername());
        // With device management set to 1, a device UUID equal to the string "null" stops the
        // update here, before the logged-in flag, plan, names or premium controls are set. Any
        // other UUID starts the device limit check with ResultCallback2 and the update carries on.
        if (settingsActivity.settingsManager.getSettings().getDeviceManagement() == 1) {
            DeviceUtils.getDeviceUuid(settingsActivity);
            if (DeviceUtils.getDeviceUuid(settingsActivity).equals("null")) {
                return;
            }
            new DeviceLimit.DeviceLimitBuilder(settingsActivity.getApplicationContext()).start(new ResultCallback2(this, 1));
        }
        settingsActivity.viewModel.isLoggedIn.set(Boolean.TRUE);
        settingsActivity.binding.subscriptionPlan.setVisibility(0);
        // A premium value of 1 shows the pack name and passes the data to manageSubscription with
        // the flag false; any other value shows the free label.
        if (deleteAccountData.getPremium().intValue() == 1) {
            settingsActivity.binding.subscriptionPlan.setText(deleteAccountData.getPackName());
            SettingsActivity.manageSubscription(settingsActivity, deleteAccountData, false);
        } else {
            settingsActivity.binding.subscriptionPlan.setText(settingsActivity.getString(R.string.free));
        }
        settingsActivity.binding.userName.setVisibility(0);
        settingsActivity.binding.userEmail.setVisibility(0);
        settingsActivity.binding.userAvatar.setVisibility(0);
        // The active profile's name and avatar are used only when the account has profiles and the
        // "main_account" preference is false; otherwise the account's own name and avatar are
        // shown.
        if (!deleteAccountData.getProfiles().isEmpty() && !settingsActivity.preferences.getBoolean("main_account", false)) {
            settingsActivity.binding.userName.setText(settingsActivity.authManager.getProfile().getName());
            AppUtils.loadImage(settingsActivity.getApplicationContext(), settingsActivity.binding.userAvatar, settingsActivity.authManager.getProfile().getAvatar());
        } else {
            settingsActivity.binding.userName.setText(deleteAccountData.getName());
            AppUtils.loadImage(settingsActivity.getApplicationContext(), settingsActivity.binding.userAvatar, deleteAccountData.getAvatar());
        }
        settingsActivity.binding.userEmail.setText(deleteAccountData.getEmail());
        settingsActivity.binding.loginRequiredLayout.setVisibility(8);
        if (deleteAccountData.getPremium().intValue() == 1) {
            // The "premuim" preference is rewritten with 1 or 0 for each loaded record, so it
            // follows the latest answer.
            settingsActivity.editor.putInt("premuim", 1).apply();
            settingsActivity.binding.validUntil.setVisibility(0);
            if (deleteAccountData.getExpirationDate() != null && !deleteAccountData.getExpirationDate().trim().isEmpty()) {
                // The date is parsed and formatted with the same pattern, so a value that parses
                // is shown in yyyy-MM-dd form. A parse failure logs the stack trace through Timber
                // and leaves the earlier text in place.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = dateFormat.parse(deleteAccountData.getExpirationDate());
                    settingsActivity.binding.validUntil.setText("Valid until : " + dateFormat.format(date));
                } catch (ParseException e) {
                    Object[] args = {Arrays.toString(e.getStackTrace())};
                    Timber.d("%s", args);
                }
            } else {
                // A missing or blank expiration date clears the text, but the row stays visible.
                settingsActivity.binding.validUntil.setText("");
            }
            settingsActivity.binding.subscribeLayout.setVisibility(8);
            settingsActivity.binding.cancelSubscription.setVisibility(0);
            // The entry that opens the download settings until this answer is the premium account's cancel entry.
            settingsActivity.binding.cancelSubscription.setText(R.string.cancel_subscription);
            settingsActivity.binding.cancelSubscription.setOnClickListener(new SubscriptionClickListener(0, this, deleteAccountData));
            return;
        }
        // This branch only shows the subscribe layout and leaves the valid-until row and the
        // cancel entry as they were.
        settingsActivity.editor.putInt("premuim", 0).apply();
        settingsActivity.binding.subscribeLayout.setVisibility(0);
    }

    @Override
    public final void onError(Throwable th) {
        SettingsActivity settingsActivity = this.activity;
        // An error leaves the plan and premium controls untouched; it hides the profile views and
        // shows the login-required layout.
        settingsActivity.viewModel.isLoggedIn.set(Boolean.FALSE);
        settingsActivity.binding.userName.setVisibility(8);
        settingsActivity.binding.userEmail.setVisibility(8);
        settingsActivity.binding.userAvatar.setVisibility(8);
        settingsActivity.binding.loginRequiredLayout.setVisibility(0);
    }
}
