// Stand-in for Firebase Authentication, which no registry here serves: no sign-in service is
// reached and nobody is signed in. A phone credential signs in only when a test has named that
// number and code through getFirebaseAuthSettings().setAutoRetrievedSmsCodeForPhoneNumber.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return settings;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            String phoneNumber = settings.phoneNumberOf(phone.verificationId);
            if (phoneNumber != null && settings.codeFor(phoneNumber).equals(phone.getSmsCode())) {
                return Tasks.forResult(new AuthResult() {
                });
            }
        }
        return Tasks.forException(new FirebaseException("The sign-in service is not available"));
    }
}
