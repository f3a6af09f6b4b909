/*
 * Callback with no arguments that CallbackRunner invokes once its id is resolved.
 */
package app.player.bridge;

public interface ResultCallback2 {
    void onResult();
}
