// Stand-in for Firebase Authentication, which no registry here serves: no text message is sent.
// A number that a test has set (FirebaseAuthSettings) is told that its code was sent; any other
// number is told that verification failed.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        if (callbacks == null) {
            return;
        }
        final String phoneNumber = options.phoneNumber;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (phoneNumber != null && FirebaseAuth.getInstance().getFirebaseAuthSettings().codeFor(phoneNumber) != null) {
                callbacks.onCodeSent(FirebaseAuthSettings.verificationIdOf(phoneNumber), new ForceResendingToken());
            } else {
                callbacks.onVerificationFailed(new FirebaseException("Phone verification is not available"));
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
