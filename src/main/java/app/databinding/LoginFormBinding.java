/*
 * Holds the six views of a login form and exposes them again under phone-verification names, so
 * code for both screens can read one binding. No observables are tracked, because the local field
 * count is 0.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {
    public final LinearLayout activityLoginForm;
    public final LinearLayout bottomContent;
    public final EditText emailSheetTv;
    public final EditText passwordSheetTv;
    public final TextView usernameTextView;
    public final TextView usernameTextView1;
    // The names the phone verification screen and its listeners use for the same views (ids in
    // PhoneVerificationBinding): countryCode, phone, btnSend, btnVerify, smsResend, timeOut.
    public final EditText countryCode;
    /**
     * phoneNumber and phoneEditText both refer to the password field, so text set through either
     * name lands in the same EditText.
     */
    public final EditText phoneNumber;
    public final EditText phoneEditText;
    public final LinearLayout sendButton;
    public final LinearLayout verifyButton;
    public final TextView resendText;
    public final TextView timerText;

    public LoginFormBinding(DataBindingComponent _bindingComponent, View _root,
                            LinearLayout activityLoginForm, LinearLayout bottomContent, EditText emailSheetTv,
                            EditText passwordSheetTv, TextView usernameTextView, TextView usernameTextView1) {
        super(_bindingComponent, _root, 0);
        this.activityLoginForm = activityLoginForm;
        this.bottomContent = bottomContent;
        this.emailSheetTv = emailSheetTv;
        this.passwordSheetTv = passwordSheetTv;
        this.usernameTextView = usernameTextView;
        this.usernameTextView1 = usernameTextView1;
        // Each alias is the same object as its source: countryCode is the email field, sendButton
        // the form layout, verifyButton the bottom content, and resendText and timerText the two
        // username text views.
        this.countryCode = emailSheetTv;
        this.phoneNumber = passwordSheetTv;
        this.phoneEditText = passwordSheetTv;
        this.sendButton = activityLoginForm;
        this.verifyButton = bottomContent;
        this.resendText = usernameTextView;
        this.timerText = usernameTextView1;
    }
}
