/*
 * Returns one AudioManager per process and caches it in a static field after the first lookup. On
 * the main thread, or on a thread without a looper, the service is fetched directly. On any other
 * looper thread, DispatchTask fetches it on BackgroundExecutor while the caller blocks until the
 * task opens the ConditionVariable.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import androidx.media3.common.util.BackgroundExecutor;
import android.os.ConditionVariable;

public final class AudioManagerHolder {
    public static AudioManager audioManager;

    public static synchronized AudioManager getAudioManager(Context context) {
        Context localContext;
        // Prefers the application context and falls back to the given context when that is null.
        localContext = context.getApplicationContext();
        if (localContext == null) {
            localContext = context;
        }
        if (audioManager != null) {
            return audioManager;
        }
        Looper looper = Looper.myLooper();
        if (looper == null || looper == Looper.getMainLooper()) {
            audioManager = (AudioManager) localContext.getSystemService("audio");
            return audioManager;
        }



        ConditionVariable holder = new ConditionVariable();
        BackgroundExecutor.get().execute(new DispatchTask(0, localContext, holder));
        // Blocks while holding the class lock. DispatchTask writes audioManager before it calls
        // open, so the read after this line sees the value.
        holder.block();
        return audioManager;
    }
}
