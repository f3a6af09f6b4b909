/*
 * Runs on the main thread to resolve one pending script callback. It removes the callback stored
 * under its id from the bridge's map and calls onResult only if one was there, so each id fires at
 * most once.
 */
package app.player.bridge;

public final class CallbackRunner implements Runnable {

    public final JsCallbackBridge bridge;

    public final long id;

    public CallbackRunner(JsCallbackBridge bridge, long j, boolean z) {
        this.bridge = bridge;
        this.id = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        JsCallbackBridge bridge = this.bridge;
        ResultCallback2 removed = bridge.callbacks.remove(Long.valueOf(this.id));
        if (removed != null) {
            removed.onResult();
        }
    }
}
