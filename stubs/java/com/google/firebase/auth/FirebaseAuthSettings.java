// Stand-in for Firebase Authentication, which no registry here serves: holds the phone numbers and
// codes that a test has set; nothing else signs in.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuthSettings {
    private final Map<String, String> codes = new HashMap<>();

    public void setAutoRetrievedSmsCodeForPhoneNumber(String phoneNumber, String smsCode) {
        codes.put(phoneNumber, smsCode);
    }

    String codeFor(String phoneNumber) {
        return codes.get(phoneNumber);
    }

    static String verificationIdOf(String phoneNumber) {
        return "verification:" + phoneNumber;
    }

    String phoneNumberOf(String verificationId) {
        if (verificationId == null || !verificationId.startsWith("verification:")) {
            return null;
        }
        String phoneNumber = verificationId.substring("verification:".length());
        return codes.containsKey(phoneNumber) ? phoneNumber : null;
    }
}
