package app.anim;

import android.animation.Animator;

/**
 * Holds an animation that is started later from a posted runnable (ViewSwitchRunnable's other
 * kind starts it).
 */
public final class AnimationController {
    public final Animator animator;

    public AnimationController(Animator animator) {
        this.animator = animator;
    }
}
