/*
 * Receives the answer of a coupon redemption started from the settings coupon dialog. On success
 * it closes the dialog, shows the server's message, starts SplashActivity and finishes the
 * settings screen. On failure it leaves the dialog open and only shows a toast.
 */
package settings.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import app.util2.AppUtils;

import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.splash.SplashActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

import account.DeleteAccountData;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public final class CouponRedeemCallback implements Observer<DeleteAccountData> {
    public final SettingsActivity activity;
    public final Dialog dialog;

    @Override
    public final void onComplete() {
    }

    public CouponRedeemCallback(SettingsActivity settingsActivity, Dialog dialog) {
        this.activity = settingsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(DeleteAccountData data) {
        // Unlike dismiss, cancel also runs the dialog's cancel listener, if one is set, before the
        // dialog closes.
        this.dialog.cancel();
        AppUtils.showMessage(this.activity, data.getMessage());
        this.activity.startActivity(new Intent(this.activity, SplashActivity.class));
        this.activity.finish();
    }

    @Override
    public final void onError(Throwable th) {
        // HTTP errors show a toast taken from the "message" field of the JSON error body;
        // other errors show a toast with the error's own message.
        if (th instanceof HttpException) {
            try {
                String message = new JSONObject(((HttpException) th).response().errorBody().string()).getString("message");
                Toast.makeText(this.activity, message, 0).show();
            } catch (IOException | JSONException th2) {
                // If the body cannot be read, or is not JSON with a "message" string, the toast
                // falls back to the error's own text, as it does for non-HTTP errors.
                th2.printStackTrace();
                Toast.makeText(this.activity, th.getMessage() != null ? th.getMessage() : th.toString(), 0).show();
            }
            return;
        }
        th.printStackTrace();
        Toast.makeText(this.activity, th.getMessage() != null ? th.getMessage() : th.toString(), 0).show();
    }
}
