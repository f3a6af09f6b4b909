package resultflow;

import android.content.Intent;

/** A screen model that hands a result (an intent and its code) back to the screen that shows it. */
public interface ResultHost {
    enum ResultCode {
        OK, CANCEL
    }

    /** One result: the intent (its action names what happened) and the code. */
    final class Result {
        public final Intent intent;
        public final ResultCode code;

        public Result(Intent intent, ResultCode code) {
            this.intent = intent;
            this.code = code;
        }
    }

    void sendResult(Intent intent, ResultCode code);
}
