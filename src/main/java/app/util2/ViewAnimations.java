/*
 * Plays entry animations that stagger a view by its position, and a collapse that shrinks a view
 * to nothing and then hides it. A position of -1 marks a view with no index, which gets a fixed
 * delay and a longer run. Every animator starts at once, and nothing is returned that could cancel
 * it.
 */
package app.util2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ViewAnimations {
    // type 1 slides up into place, 2 fades in, 3 slides in from the left, 4 slides in from the right
    public static void animateEnter(final View view, int position, int type) {
        // An unknown type returns without touching the view, so it keeps its current alpha and
        // translation.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        return;
                    }
                    // For position -1 the slide waits 150 ms and lasts 300 ms. Item n waits
                    // (n+1)*150 ms and slides for 150 ms, so item 2 starts at 450 ms.
                    boolean noIndex = position == -1;
                    int order = position + 1;
                    // The start offset adds 400 px to the view's x position, so where it starts
                    // depends on where the view sits in its parent.
                    view.setTranslationX(view.getX() + 400.0f);
                    view.setAlpha(0.0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "translationX", view.getX() + 400.0f, 0.0f);
                    // With only an end value, the fade runs from the current alpha, 0 as set
                    // above, to 1 with no start delay. It plays alongside the slide.
                    ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f);
                    ObjectAnimator.ofFloat(view, "alpha", 0.0f).start();
                    slideAnimator.setStartDelay(noIndex ? 150L : order * 150L);
                    slideAnimator.setDuration((noIndex ? 2 : 1) * 150L);
                    animatorSet.playTogether(slideAnimator, fadeAnimator);
                    animatorSet.start();
                    return;
                }
                boolean noIndex = position == -1;
                int order = position + 1;
                // Type 3 mirrors type 4, starting from a fixed -400 px, with the same delays and
                // durations.
                view.setTranslationX(-400.0f);
                view.setAlpha(0.0f);
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "translationX", -400.0f, 0.0f);
                ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f);
                ObjectAnimator.ofFloat(view, "alpha", 0.0f).start();
                slideAnimator.setStartDelay(noIndex ? 150L : order * 150L);
                slideAnimator.setDuration((noIndex ? 2 : 1) * 150L);
                animatorSet.playTogether(slideAnimator, fadeAnimator);
                animatorSet.start();
                return;
            }
            boolean noIndex = position == -1;
            view.setAlpha(0.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.5f, 1.0f);
            ObjectAnimator.ofFloat(view, "alpha", 0.0f).start();
            // Delays use long arithmetic: item 0 waits 500/3 = 166 ms, item 2 waits 3*500/3 = 500
            // ms, and position -1 waits 250 ms.
            fadeAnimator.setStartDelay(noIndex ? 250L : (position + 1) * 500L / 3L);
            fadeAnimator.setDuration(500L);
            animatorSet.play(fadeAnimator);
            animatorSet.start();
            return;
        }
        // Type 1 starts 800 px below for position -1 and 500 px below otherwise. Position -1
        // starts at once and slides for 450 ms, while item n waits (n+1)*150 ms and slides for 150
        // ms.
        boolean noIndex = position == -1;
        int order = position + 1;
        view.setTranslationY(noIndex ? 800.0f : 500.0f);
        view.setAlpha(0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "translationY", noIndex ? 800.0f : 500.0f, 0.0f);
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f);
        slideAnimator.setStartDelay(noIndex ? 0L : order * 150L);
        slideAnimator.setDuration((noIndex ? 3 : 1) * 150L);
        animatorSet.playTogether(slideAnimator, fadeAnimator);
        animatorSet.start();
    }

    public static void collapseAndHide(final View view) {
        // The height is read once, before the animation starts. An unmeasured view gives 0, which
        // means a zero-length animation that just hides the view.
        final int measuredHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override // android.view.animation.Animation
            public final void applyTransformation(float interpolatedTime, Transformation transformation) {
                View target = view;
                if (interpolatedTime == 1.0f) {
                    // On the final frame the view becomes GONE (8) instead of getting height 0.
                    target.setVisibility(8);
                    return;
                }
                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                int height = measuredHeight;
                // The height shrinks linearly, so 200 px at time 0.25 gives 200 - 50 = 150.
                layoutParams.height = height - ((int) (height * interpolatedTime));
                target.requestLayout();
            }

            @Override // android.view.animation.Animation
            public final boolean willChangeBounds() {
                return true;
            }
        };
        // The duration is the height in dp, used as milliseconds. 300 px at density 2.0 gives 150
        // ms, so taller views take longer to collapse.
        animation.setDuration(((int) (measuredHeight / view.getContext().getResources().getDisplayMetrics().density)) * 1);
        view.startAnimation(animation);
    }
}
