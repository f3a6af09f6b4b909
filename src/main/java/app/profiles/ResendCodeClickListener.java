/*
 * Dispatches two taps on actionType. 0 asks Firebase to send the phone verification code again,
 * and any other value fetches stream links for a cast episode row. target and payload are cast per
 * branch: (0, PhoneAuthActivity, String phone number), or another value with EpisodeHolder and
 * StreamInfo.
 */
package app.profiles;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.elsator.R;
import com.elsator.ui.users.PhoneAuthActivity;

import java.util.concurrent.TimeUnit;

import app.home.CastSessionHandler;
import app.home.SrtSubtitleParser;
import app.model3.StreamInfo;

public final class ResendCodeClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Object payload;

    public ResendCodeClickListener(int actionType, Object target, Object payload) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                PhoneAuthActivity activity = (PhoneAuthActivity) target;
                String phoneNumber = (String) payload;
                // A running countdown means a code was sent recently
                if (activity.countDownTimer == null) {
                    // The resend token kept on the activity is passed with the request so Firebase
                    // resends the code for the same verification.
                    PhoneAuthProvider.ForceResendingToken token = activity.resendToken;
                    FirebaseAuth auth = activity.firebaseAuth;
                    // The options reuse the activity's verification callbacks, so the new code's
                    // result goes through the same handlers as the first send. The timeout is 60
                    // seconds.
                    PhoneAuthOptions options = new PhoneAuthOptions.Builder(auth)
                            .setPhoneNumber(phoneNumber)
                            .setTimeout(60L, TimeUnit.SECONDS)
                            .setActivity(activity)
                            .setCallbacks(activity.verificationCallbacks)
                            .setForceResendingToken(token)
                            .build();
                    PhoneAuthProvider.verifyPhoneNumber(options);
                } else {
                    // While a countdown runs, nothing is requested and a toast asks the user to
                    // wait.
                    Toast.makeText(activity, R.string.countdown_wait, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                CastSessionHandler.EpisodeHolder holder = (CastSessionHandler.EpisodeHolder) target;
                StreamInfo streamInfo = (StreamInfo) payload;
                CastSessionHandler info = holder.handler;
                // With forceWatchByAuth equal to 1, a user without a token is refused with a
                // toast; any other value lets a signed-out user fetch links.
                if (info.settingsManager.getSettings().getForceWatchByAuth() == 1 && info.authManager.getUserData().getToken() == null) {
                    Toast.makeText(info.context,
                            R.string.you_must_be_logged_in_to_watch_the_stream,
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Links are requested by the stream id as a string plus the settings' stream
                    // key on the io scheduler. SrtSubtitleParser receives them on the main thread
                    // with the same holder.
                    info.itemManager.repository
                            .getStreamLinks(
                                    String.valueOf(streamInfo.getId()),
                                    info.settingsManager.getSettings().getStreamKey()
                            )
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new SrtSubtitleParser(holder));
                }
                break;
        }
    }
}
