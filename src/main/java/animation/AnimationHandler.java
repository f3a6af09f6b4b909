package animation;

import android.animation.ValueAnimator;
import android.view.Choreographer;

import java.util.ArrayList;

import app.ui.callbacks.AnimationCleanupTask;
import androidx.collection.ArrayMap;

/**
 * Drives frame callbacks from the Choreographer: each frame runs every registered callback whose start
 * delay has passed (AnimationCleanupTask's frame kind does that frame's work and asks for the next one).
 */
public final class AnimationHandler {

    /** A callback run once per frame. */
    public interface AnimationCallback {
        boolean doAnimationFrame(long frameTime);
    }

    /** Hands a frame to its handler. */
    public static final class Dispatcher {
        public final AnimationHandler owner;

        public Dispatcher(AnimationHandler owner) {
            this.owner = owner;
        }
    }

    /** The Choreographer frames are requested from. */
    public static final class ChoreographerHolder {
        public final Choreographer choreographer = Choreographer.getInstance();
    }

    /** The duration scale listener registered while callbacks run (API 33 and up). */
    public static final class DurationScaleHolder {
        public ValueAnimator.DurationScaleChangeListener listener;
    }

    public final Dispatcher dispatcher = new Dispatcher(this);
    public final ArrayList<AnimationCallback> callbacks = new ArrayList<>();
    public final ArrayMap<AnimationCallback, Long> delays = new ArrayMap<>();
    public final DurationScaleHolder durationListener = new DurationScaleHolder();
    public final ChoreographerHolder frameHolder = new ChoreographerHolder();
    public final AnimationCleanupTask frameRunnable = new AnimationCleanupTask(this, 2);
    public boolean needsCleanup;
}
