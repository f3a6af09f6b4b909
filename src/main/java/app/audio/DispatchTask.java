/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 looks up the audio service for
 * AudioManagerHolder and wakes the caller waiting on the ConditionVariable. Any other kind passes
 * a string event to each listener of an EventSource.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;

import app.player.bridge.EventSource;

import android.os.ConditionVariable;

import playerevents.EventListener;

public final class DispatchTask implements Runnable {

    /**
     * Kind 0 expects a Context target and a ConditionVariable argument; other values expect an
     * EventSource and a String. Both are cast in run.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                ConditionVariable condition = (ConditionVariable) this.argument;
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                // The condition opens only after the field is set, so the blocked caller never
                // reads a stale null.
                condition.open();
                break;
            default:
                EventSource eventSource = (EventSource) this.target;
                String string = (String) this.argument;
                EventSource.ListenerSet listeners = eventSource.listeners;
                for (EventListener eventListener : listeners.getListeners()) {
                    // Each listener gets the set's instance and the same string, in the order
                    // getListeners returns them.
                    eventListener.onEvent(listeners.getInstance(), string);
                }
                break;
        }

    }
}
