/*
 * Holds the settings of one audio focus request: gain, listener, handler, attributes and whether
 * playback pauses when ducked. On API 26 and up the constructor also builds a platform
 * android.media.AudioFocusRequest into request. Below 26, request stays null and the listener is
 * wrapped in HandlerAudioFocusListener, so focus changes reach the caller on the given handler's
 * looper through FocusChangeTask. equals and hashCode cover the same five fields.
 */
package app.audio;

import android.media.AudioManager;
import android.os.Handler;

import android.media.AudioFocusRequest.Builder;

import androidx.media.AudioAttributesCompat;

import java.util.Objects;

import androidx.media3.common.util.Util;

public final class AudioFocusRequest {
    /**
     * Holds the platform request on API 26 and up and null below. It is left out of equals and
     * hashCode because it is built from the fields that are compared.
     */
    public final Object request;
    public final int focusGain;
    /**
     * Below API 26 this is the HandlerAudioFocusListener wrapper, not the listener passed in; from
     * 26 on it is the caller's listener itself.
     */
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final Handler handler;
    public final boolean willPauseWhenDucked;
    public final AudioAttributesCompat audioAttributes;

    public AudioFocusRequest(int focusGain, android.media.AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, Handler handler, AudioAttributesCompat audioAttributesCompat, boolean willPauseWhenDucked) {
        AudioManager.OnAudioFocusChangeListener listener;
        this.focusGain = focusGain;
        this.handler = handler;
        this.audioAttributes = audioAttributesCompat;
        this.willPauseWhenDucked = willPauseWhenDucked;
        // Below API 26 the wrapper reposts each focus callback onto the handler's looper.
        if (Util.SDK_INT < 26) {
            listener = new HandlerAudioFocusListener(onAudioFocusChangeListener, handler);
        } else {
            listener = onAudioFocusChangeListener;
        }
        this.listener = listener;
        if (Util.SDK_INT >= 26) {

            // The builder gets the caller's own listener and the handler, so the platform delivers
            // callbacks on that handler. audioAttributesCompat must be non-null here because
            // unwrap is called on it.
            this.request = new Builder(focusGain)
                    .setAudioAttributes((android.media.AudioAttributes) audioAttributesCompat.unwrap())
                    .setWillPauseWhenDucked(willPauseWhenDucked)
                    .setOnAudioFocusChangeListener(onAudioFocusChangeListener, handler)
                    .build();
        } else {
            this.request = null;
        }

    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioFocusRequest)) {
            return false;
        }
        AudioFocusRequest audioFocusRequest = (AudioFocusRequest) obj;
        // Listener, handler and attributes are compared with Objects.equals, so two nulls count as
        // equal.
        if (this.focusGain == audioFocusRequest.focusGain && this.willPauseWhenDucked == audioFocusRequest.willPauseWhenDucked && Objects.equals(this.listener, audioFocusRequest.listener) && Objects.equals(this.handler, audioFocusRequest.handler) && Objects.equals(this.audioAttributes, audioFocusRequest.audioAttributes)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the same five fields that equals compares, so equal instances get equal hashes.
        return Objects.hash(new Object[]{Integer.valueOf(this.focusGain), this.listener, this.handler, this.audioAttributes, Boolean.valueOf(this.willPauseWhenDucked)});
    }

    /**
     * Moves focus changes onto a Handler on the given handler's looper; it is used below API 26.
     */
    public static final class HandlerAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        public final AudioManager.OnAudioFocusChangeListener listener;
        public final Handler handler;

        public HandlerAudioFocusListener(android.media.AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, Handler handler) {
            this.listener = onAudioFocusChangeListener;
            // Makes a fresh Handler with no callback on the same looper. handler must be non-null
            // because getLooper is called on it.
            this.handler = new Handler(handler.getLooper(), null);
        }

        @Override
        public final void onAudioFocusChange(int focusChange) {
            FocusChangeTask focusChangeTask = new FocusChangeTask(this, focusChange);
            // postOrRun runs the task at once when called on that looper's thread and posts it
            // otherwise, so the listener sees each change on that thread.
            Util.postOrRun(this.handler, focusChangeTask);
        }
    }

    /**
     * A mutable holder for the gain, the ducking flag and the attributes, with no listener or
     * handler.
     */
    public static final class AudioFocusParams {
        public int focusGain;
        public boolean willPauseWhenDucked;
        public AudioAttributesCompat audioAttributes;
    }
}
