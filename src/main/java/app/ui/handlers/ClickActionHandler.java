/*
 * Handles clicks for four screens, chosen by kind. Kind 0 validates the forgotten-password email
 * and requests a reset email, and the answer goes through a LiveData to ActivityObserver kind 0.
 * Kind 1 loads the signed-in user's devices into UserDevicesCallback, or shows a toast when no
 * user is signed in. Kind 2 passes the download dialog's URL to its handler, and any other kind
 * opens EditProfileActivity. The host must be of the type its kind casts to.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import adddownload.DownloadInputDialog;
import app.catalog.ConfigHolder;
import catalog.StatusCallback;
import settings.ui.UserDevicesCallback;
import app.ui.home.HomeFragment;

import com.elsator.R;
import com.elsator.ui.login.PasswordForget;
import com.elsator.ui.profile.EditProfileActivity;
import com.elsator.ui.settings.SettingsActivity;

import java.util.Objects;

public final class ClickActionHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int code = this.kind;
        Object ctx = target;
        switch (code) {
            case 0:
                PasswordForget activity = (PasswordForget) ctx;
                // requireNonNull throws a NullPointerException if the input has no EditText, and
                // that happens before any state is changed.
                String sssss = Objects.requireNonNull(activity.binding.resetEmailInput.getEditText()).getText().toString();

                activity.binding.resetEmailInput.setError(null);
                // Stale validation state is reset before validate() runs. When validation fails,
                // nothing is sent and the form stays visible.
                activity.validation.clear();

                if (activity.validation.validate() == true) {
                    View ssv = activity.getCurrentFocus();
                    if (ssv != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(ssv.getWindowToken(), 0);
                    }

                    // The loader replaces the request form while the email request is in flight.
                    activity.binding.loader.setVisibility(View.VISIBLE);
                    activity.binding.requestForm.setVisibility(View.GONE);

                    app.catalog.ItemManager sdaqq = activity.viewModel.repository;

                    // StatusCallback posts the request's status here, and the observer receives it
                    // only while the activity's lifecycle is active.
                    MutableLiveData result = new MutableLiveData<>();
                    sdaqq.remoteRepository.sendPasswordResetEmail(sssss).subscribe(new StatusCallback(result));

                    result.observe(activity, new ActivityObserver(activity, 0));
                }
                return;

            case 1:
                SettingsActivity a = (SettingsActivity) ctx;

                // A null user in the session state means nobody is signed in, so no device request
                // is made.
                if (a.userSession.getState().getUser() == null) {
                    Toast.makeText(a, R.string.you_must_login_before_manage_devices, Toast.LENGTH_SHORT).show();
                } else {
                    // The request runs on the computation scheduler, and results are delivered on
                    // the main thread so the callback can touch views.
                    a.apiService.remoteRepository.getDevices()
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new UserDevicesCallback(a));
                }
                return;

            case 2:
                DownloadInputDialog dialog = (DownloadInputDialog) ctx;
                // The URL is read from the view model at click time, not when the listener was
                // created.
                dialog.urlHandler.handle(dialog.viewModel.params.url);
                return;

            default:
                // Any kind other than 0, 1 or 2 lands here.
                HomeFragment c3 = (HomeFragment) ctx;
                Intent tsq = new Intent(c3.requireActivity(), EditProfileActivity.class);
                c3.startActivity(tsq);
        }
    }
}
