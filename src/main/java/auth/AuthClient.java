package auth;

/**
 * The sign-in with a one-time code sent to an email address (login screen): the client hands the
 * confirmed address and code to its Callback, which asks the backend for the session (socialLogin).
 * No sign-in service is served here (a stand-in): nothing produces a Result.
 */
public final class AuthClient {
    private AuthClient() {
    }

    public interface Callback {
        void onLoginRequested(Result data);
    }

    /** A confirmed sign-in: the address and the one-time code. */
    public static final class Result {
        public final String email;
        private final String otp;

        public Result(String email, String otp) {
            this.email = email;
            this.otp = otp;
        }

        public String getOtp() {
            return otp;
        }
    }
}
