/*
 * Carries one focus change value to the caller's listener held inside a HandlerAudioFocusListener,
 * which posts this task so that run happens on its handler's looper thread.
 */
package app.audio;

public final class FocusChangeTask implements Runnable {

    public final int focusChange;
    public final AudioFocusRequest.HandlerAudioFocusListener listener;

    public FocusChangeTask(AudioFocusRequest.HandlerAudioFocusListener listener, int focusChange) {
        this.listener = listener;
        this.focusChange = focusChange;
    }

    @Override
    public final void run() {
        this.listener.listener.onAudioFocusChange(this.focusChange);
    }
}
