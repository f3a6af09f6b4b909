/*
 * Receives boolean results from page script and hands them to the main thread. There, a
 * CallbackRunner resolves the callback that is registered under the given id in the shared
 * concurrent map.
 */
package app.player.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class JsCallbackBridge {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ConcurrentHashMap<Long, ResultCallback2> callbacks = new ConcurrentHashMap<>();

    public JsCallbackBridge() {
        new AtomicLong(0L);
    }

    @JavascriptInterface
    public final void sendBooleanValue(long j, boolean z) {
        // JavascriptInterface methods run on a WebView background thread, so the work is posted to
        // the main looper.
        mainHandler.post(new CallbackRunner(this, j, z));
    }
}
