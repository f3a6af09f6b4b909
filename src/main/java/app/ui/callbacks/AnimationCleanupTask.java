/*
 * Runs one of three deferred jobs chosen by kind: kind 0 tells a fragment host it is ready, kind 1
 * tears down a video surface, and any other kind drives one frame of an animation loop. In the
 * frame case the handler's own frame runnable is posted again through the choreographer whenever
 * callbacks remain, so the loop continues frame by frame until the list is empty. The target's
 * type must match the kind or the cast fails.
 */
package app.ui.callbacks;

import android.animation.ValueAnimator;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.SystemClock;
import android.view.Surface;

import java.util.ArrayList;

import animation.AnimationHandler;
import animation.FrameTask;
import androidx.collection.ArrayMap;
import video.VideoSurface;

public final class AnimationCleanupTask implements Runnable {
    public final int kind;
    public final Object target;
    public AnimationCleanupTask(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override public final void run() {
        switch (kind) {
            case 0:
                FragmentHost host;
                host = (FragmentHost) target;
                host.notifyReady();
                return;
            case 1:
                VideoSurface videoSurface;
                videoSurface = (VideoSurface) target;
                Surface surface = videoSurface.surface;
                // Listeners hear onRelease only while a surface exists and before it is released,
                // so they never see a released surface.
                if (surface != null) {
                    for (VideoSurface.Listener listener : videoSurface.listeners) {
                        listener.onRelease();
                    }
                }
                SurfaceTexture surfaceTexture = videoSurface.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a second run a no-op: no listeners are called and
                // nothing is released twice.
                videoSurface.surfaceTexture = null;
                videoSurface.surface = null;
                return;
            default:
                // Runs one frame for every registered callback whose start delay has passed
                AnimationHandler animationHandler;
                // The target is followed through its dispatcher back to the owning handler, whose
                // list and delay map the loop reads.
                animationHandler = ((AnimationHandler) target).dispatcher.owner;
                final long now = SystemClock.uptimeMillis();
                ArrayList<AnimationHandler.AnimationCallback> callbacks;
                callbacks = animationHandler.callbacks;
                // Delays are compared with this second timestamp: a callback whose recorded time
                // equals or exceeds it waits, e.g. recorded 1000 with commitTime 1000 is skipped
                // and runs on a later frame.
                final long commitTime = SystemClock.uptimeMillis();
                // size() is read on every pass, so callbacks added during a frame still run in
                // this pass; null slots are skipped.
                for (int i3 = 0; i3 < callbacks.size(); i3++) {
                    AnimationHandler.AnimationCallback frameCallback;
                    frameCallback = callbacks.get(i3);
                    if (frameCallback == null) {
                        continue;
                    }
                    ArrayMap<AnimationHandler.AnimationCallback, Long> delays = animationHandler.delays;
                    Long pendingCallback;
                    pendingCallback = delays.get(frameCallback);
                    if (pendingCallback != null) {
                        if (pendingCallback >= commitTime) continue;
                        // Once its delay has passed the entry is dropped, so later frames no
                        // longer check it.
                        delays.remove(frameCallback);
                    }
                    frameCallback.doAnimationFrame(now);
                }
                if (animationHandler.needsCleanup) {
                    // Walking backwards keeps the indices still to visit valid while null slots
                    // are removed.
                    for (int i4 = callbacks.size() - 1; i4 >= 0; i4 += -1) {
                        if (callbacks.get(i4) == null) {
                            callbacks.remove(i4);
                        }
                    }
                    // With no callbacks left on API 33 or newer, the duration scale listener is
                    // unregistered and its field cleared.
                    if (callbacks.size() == 0) {
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 33) {
                            AnimationHandler.DurationScaleHolder scaleHolder = animationHandler.durationListener;
                            ValueAnimator.unregisterDurationScaleChangeListener(scaleHolder.listener);
                            scaleHolder.listener = null;
                        }
                    }
                    animationHandler.needsCleanup = false;
                }
                // Re-posting only while callbacks remain keeps the frame loop alive; an empty list
                // ends it.
                if (callbacks.size() > 0) {
                    AnimationHandler.ChoreographerHolder frameHolder;
                    frameHolder = animationHandler.frameHolder;
                    AnimationCleanupTask frameRunnable = animationHandler.frameRunnable;
                    frameHolder.choreographer.postFrameCallback(
                        new FrameTask(frameRunnable)
                    );
                }
                return;
        }
    }
}
