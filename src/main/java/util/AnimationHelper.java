package util;

import android.view.View;

/**
 * The history list's name for AnimationsHelper.animateEnter: the staggered enter animation of a
 * grid row (-1 = no stagger).
 */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static void runEnterAnimation(View view, int position, int spanCount) {
        AnimationsHelper.animateEnter(view, position, spanCount);
    }
}
