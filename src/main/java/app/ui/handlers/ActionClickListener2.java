/*
 * Handles clicks for seven screens through one listener type. The constructor stores a host object
 * and an integer kind, and onClick casts the host to the type that kind needs before running that
 * screen's action. Kind 0 submits the password-reset form and passes the server's status through a
 * LiveData to ResultCallbackDispatcher kind 0. Kind 2 wipes local account and movie data and
 * restarts at the splash screen, and kind 3 starts phone-number verification. The other kinds
 * navigate, open a dialog or press a filter button. A host of the wrong type for its kind fails
 * with a ClassCastException at click time.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adddownload.DownloadInputDialog;
import app.browse.NetworksSearchFragment;
import app.catalog.ConfigHolder;
import app.catalog.MemberInjectorAdapter;
import app.ui.home.HomeFragment;
import timber.log.Timber;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.elsator.R;
import com.elsator.ui.login.PasswordForget;
import com.elsator.ui.profile.EditProfileActivity;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.splash.SplashActivity;
import com.elsator.ui.streaming.StreamingetailsActivity;
import com.elsator.ui.users.PhoneAuthActivity;
import com.elsator.ui.users.UserProfiles;

import java.util.concurrent.TimeUnit;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It is never checked against target, so the pair passed to the
     * constructor must match.
     */
    public final int kind;
    public final Object target;

    /**
     * The host comes first and the kind second, the same argument order as the other listeners in
     * this package.
     */
    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int code = this.kind;
        Object ctx = target;
        switch (code) {
            case 0 -> {
                PasswordForget activity = (PasswordForget) ctx;
                // All four fields are read before any error is cleared, so the request carries
                // exactly what the user typed at the moment of the click.
                String newPass = activity.binding.newPasswordInput.getEditText()
                        .getText().toString();
                String newPassConfirm = activity.binding.confirmPasswordInput.getEditText()
                        .getText().toString();
                String code2Change = activity.binding.codeInput.getEditText()
                        .getText().toString();
                String email = activity.binding.emailInput.getEditText()
                        .getText().toString();

                // Errors on both the request field and the reset fields are removed, so messages
                // from an earlier attempt do not stay on screen while this one runs.
                activity.binding.resetEmailInput.setError(null);
                activity.binding.newPasswordInput.setError(null);
                activity.binding.codeInput.setError(null);
                activity.binding.emailInput.setError(null);

                // The validator is reset, but this branch does not call validate(), so the request
                // is sent with whatever text the fields hold.
                activity.validation.clear();

                // The keyboard is hidden only when some view has focus, because
                // hideSoftInputFromWindow needs that view's window token.
                View view = activity.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // The form is swapped for the loader. ResultCallbackDispatcher kind 0 brings the
                // form back if the reset fails.
                activity.binding.loader.setVisibility(View.VISIBLE);
                activity.binding.resetForm.setVisibility(View.GONE);

                app.catalog.ItemManager mv = activity.viewModel.repository;
                // StatusCallback fills this LiveData when the request finishes. Observing it with
                // the activity as lifecycle owner delivers the status only while the activity is
                // active.
                LiveData result = new MutableLiveData<>();
                // The arguments go in the order code, email, new password, confirmation.
                mv.remoteRepository.resetPassword(code2Change, email, newPass, newPassConfirm)
                        .subscribe(new catalog.StatusCallback(result));
                result.observe(activity, new ResultCallbackDispatcher(activity, 0));
            }
            case 1 -> {
                StreamingetailsActivity activity = (StreamingetailsActivity) ctx;
                activity.onBackPressed();
                // The split animations are set right after the back navigation, so they apply to
                // the closing transition.
                activity.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
            }
            case 2 -> {
                SettingsActivity activity = (SettingsActivity) ctx;

                // Every local store is cleared before the cache directory and the view model data
                // are removed. Only then does the splash screen start.
                activity.userSession.clear();
                activity.billingManager.clear();
                activity.appSettings.clear();
                activity.authManager.clear();
                activity.moviesListViewModel.deleteAll();

                // A failure while deleting the cache is only logged at debug level, and the reset
                // goes on.
                try {
                    SettingsActivity.deleteRecursively(activity.getCacheDir());
                } catch (Exception e) {
                    Object[] args = new Object[]{e.getMessage()};
                    Timber.d("Error Deleting : %s", args);
                }

                activity.moviesListViewModel.clearAll();

                Intent i = new Intent(activity, SplashActivity.class);
                activity.startActivity(i);
                // Finishing the settings screen keeps it out of the back stack of the restarted
                // app.
                activity.finish();
            }
            case 3 -> {
                PhoneAuthActivity activity = (PhoneAuthActivity) ctx;

                // The country code and the number are joined directly. For example, "+20" and
                // "123456789" give "+20123456789".
                String phone = activity.binding.countryCode.getText().toString() + activity.binding.phoneNumber.getText()
                        .toString();

                // Only an empty number is refused here. Any non-empty text is sent on for
                // verification.
                if (activity.binding.phoneNumber.getText().toString().isEmpty()) {
                    Toast.makeText(activity, "Please complete the 9 digits numbers",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, phone, Toast.LENGTH_SHORT).show();

                    // A fresh callback is made for each attempt, kept on the activity and handed
                    // to the options below.
                    activity.verificationCallback = new PhoneAuthActivity.VerificationCallback(activity);
                    FirebaseAuth auth = activity.firebaseAuth;
                    PhoneAuthOptions.Builder options = new PhoneAuthOptions.Builder(auth);
                    options.setPhoneNumber(phone);
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Converting 60 seconds to seconds leaves 60, so the verification timeout is
                    // 60 seconds.
                    options.setTimeout(unit.convert(60L, unit), unit);
                    options.setActivity(activity);
                    options.setCallbacks(activity.verificationCallback);
                    // Verification starts here, and its outcome arrives at the callback set above.
                    com.google.firebase.auth.PhoneAuthProvider.verifyPhoneNumber(options.build());
                }
            }
            case 4 -> ((DownloadInputDialog) ctx).showClipboardDialog("checksum_clipboard_dialog");
            case 5 -> {
                HomeFragment activityw = (HomeFragment) ctx;

                // A profile-selection setting of 1 opens UserProfiles. Any other value opens
                // EditProfileActivity.
                if (activityw.remoteConfig.getSettings().getProfileSelection() == 1) {
                    Intent intent = new Intent(activityw.requireActivity(), UserProfiles.class);
                    activityw.requireActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(activityw.requireActivity(), EditProfileActivity.class);
                    activityw.requireActivity().startActivity(intent);
                }
            }
            // Every kind above 5, and any negative kind, ends up here.
            default ->
                    ((NetworksSearchFragment) ctx).binding.filterButton.performClick();
        }
    }
}
