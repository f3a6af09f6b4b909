package app.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * The overflow of a player's control bar (the exo_overflow_show / exo_overflow_hide buttons,
 * app.ui.listeners2.MultiActionClickListener kind 1): the show animator slides the extra buttons in
 * over the basic ones, the hide animator slides them out again; each tap postpones the auto-hide
 * of the controls (resetHideCallbacks).
 */
public final class OverflowControls {
    private static final long ANIMATION_MS = 250L;

    public final View controls;
    public final View basicControls;
    public final View extraControls;
    public final ValueAnimator overflowShowAnimator;
    public final ValueAnimator overflowHideAnimator;
    /** The show / hide animators under the names the overflow buttons' click reads. */
    public final ValueAnimator q;
    public final ValueAnimator r;
    /** Milliseconds without a tap after which the controls hide. */
    public long hideTimeoutMs = 5000L;
    private final Runnable hideControls;

    public OverflowControls(View controls, View basicControls, View extraControls) {
        this.controls = controls;
        this.basicControls = basicControls;
        this.extraControls = extraControls;
        this.hideControls = () -> controls.setVisibility(View.GONE);
        this.overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f);
        this.overflowShowAnimator.setDuration(ANIMATION_MS);
        this.overflowShowAnimator.addUpdateListener(a -> slide((float) a.getAnimatedValue()));
        this.overflowShowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                extraControls.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                basicControls.setVisibility(View.INVISIBLE);
            }
        });
        this.overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f);
        this.overflowHideAnimator.setDuration(ANIMATION_MS);
        this.overflowHideAnimator.addUpdateListener(a -> slide((float) a.getAnimatedValue()));
        this.overflowHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                basicControls.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                extraControls.setVisibility(View.INVISIBLE);
            }
        });
        this.q = overflowShowAnimator;
        this.r = overflowHideAnimator;
    }

    /** fraction 0: basic buttons in place; 1: extra buttons in place. */
    private void slide(float fraction) {
        float width = controls.getWidth();
        basicControls.setTranslationX(-width * fraction);
        extraControls.setTranslationX(width * (1f - fraction));
    }

    /** Shows the controls and hides them again after hideTimeoutMs without a tap. */
    public void resetHideCallbacks() {
        controls.removeCallbacks(hideControls);
        controls.setVisibility(View.VISIBLE);
        controls.postDelayed(hideControls, hideTimeoutMs);
    }
}
