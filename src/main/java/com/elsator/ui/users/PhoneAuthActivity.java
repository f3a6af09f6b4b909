package com.elsator.ui.users;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.elsator.R;
import com.elsator.ui.login.LoginActivity;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import app.catalog.ConfigHolder;
import app.databinding.PhoneVerificationBinding;
import app.prefs.AppSettings;
import app.profiles.ActionClickListener;
import app.profiles.ResendCodeClickListener;
import dagger.android.AndroidInjection;
import settings.AdManager;

/**
 * Phone verification of the signed-in account: the send button (ActionClickListener2 kind 3) asks
 * for a code for the country code and number; once it is sent, the number field takes the code and
 * the verify button signs in with it (ActionClickListener kind 0). The account is then marked as
 * verified on the server (MainCallback / ResultObserver) and onPhoneVerified goes back to the login
 * check. Fields are public and filled by PhoneAuthMembersInjector.
 */
public class PhoneAuthActivity extends AppCompatActivity {
    /** Seconds before a code may be sent again. */
    public static final long RESEND_SECONDS = 60L;

    public PhoneVerificationBinding binding;
    public ConfigHolder configHolder;
    public AppSettings accountManager;
    /** The user settings MainCallback reads the user id from (the injected accountManager). */
    public AppSettings authManager;
    public AdManager sessionManager;
    public FirebaseAuth firebaseAuth;
    public String verificationId;
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /** Non-null while the resend countdown runs. */
    public CountDownTimer countDownTimer;
    public VerificationCallback verificationCallback;
    /** The callbacks a resend uses (ResendCodeClickListener). */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_auth);
        authManager = accountManager;
        firebaseAuth = FirebaseAuth.getInstance();
        verificationCallback = new VerificationCallback(this);
        verificationCallbacks = verificationCallback;
        binding.sendButton.setOnClickListener(new app.ui.handlers.ActionClickListener2(this, 3));
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /** The number is verified on the server: the login check runs again and routes the user on. */
    public static void onPhoneVerified(PhoneAuthActivity activity) {
        Toast.makeText(activity, R.string.phone_verified, Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    /** The code was sent: the number field takes the code, resend waits for the countdown. */
    void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
        String phone = binding.countryCode.getText().toString() + binding.phoneNumber.getText().toString();
        verificationId = id;
        resendToken = token;
        binding.phoneEditText.setText("");
        binding.phoneEditText.setHint(R.string.verification_code);
        binding.verifyButton.setOnClickListener(
                v -> new ActionClickListener(0, this, binding.phoneEditText.getText().toString()).onClick(v));
        binding.resendText.setOnClickListener(new ResendCodeClickListener(0, this, phone));
        countDownTimer = new CountDownTimer(RESEND_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.timerText.setText(String.valueOf(millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                binding.timerText.setText("");
                countDownTimer = null;
            }
        }.start();
    }

    /**
     * The sign-in with the code: once it succeeds, the user's record is read and MainCallback
     * marks the number verified (or goes on when it already is); a failed sign-in is shown.
     */
    public static class SignInListener implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.auth.AuthResult> {
        public final PhoneAuthActivity activity;

        public SignInListener(PhoneAuthActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult> task) {
            if (task.isSuccessful()) {
                activity.configHolder.remoteRepository.getUser()
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new app.profiles.MainCallback(activity, 0));
            } else {
                Toast.makeText(activity, R.string.wrong_verification_code, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Verification answers of the phone provider for this screen. */
    public static class VerificationCallback extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
        public final PhoneAuthActivity activity;

        public VerificationCallback(PhoneAuthActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            activity.binding.phoneEditText.setText(credential.getSmsCode());
        }

        @Override
        public void onVerificationFailed(FirebaseException exception) {
            Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            activity.onCodeSent(verificationId, token);
        }
    }
}
