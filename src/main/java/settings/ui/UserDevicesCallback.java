/*
 * Receives a user record answer for the settings screen and uses only its outcome. Success opens
 * the device management screen; failure reports an expired token and returns to BaseActivity.
 */
package settings.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.devices.UserDevicesManagement;
import com.elsator.ui.settings.SettingsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import account.DeleteAccountData;

public final class UserDevicesCallback implements Observer<DeleteAccountData> {
    public final Context context;

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    public UserDevicesCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onNext(DeleteAccountData data) {
        // The context must be a SettingsActivity, or this cast throws ClassCastException; the
        // record itself is never read.
        Context activity = (SettingsActivity) this.context;
        activity.startActivity(new Intent(activity, UserDevicesManagement.class));
    }

    @Override
    public void onError(Throwable th) {
        SettingsActivity activity = (SettingsActivity) this.context;
        Toast.makeText(activity, R.string.your_token_has_expired_try_to_login_again, 0).show();
        activity.startActivity(new Intent(activity, BaseActivity.class));
        // Finishing the settings screen removes it from the back stack once BaseActivity has been
        // started.
        activity.finish();
    }
}
