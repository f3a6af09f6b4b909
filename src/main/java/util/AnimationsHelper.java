package util;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Enter animation of grid rows (the genre grid's GenresAdapter): the row fades in and slides up.
 * Rows of the first screenful are staggered by their row and column; a position of -1 (scrolling
 * has started) animates at once.
 */
public final class AnimationsHelper {
    private static final long DURATION = 300L;
    private static final long STAGGER = 60L;

    private AnimationsHelper() {
    }

    public static void animateEnter(View view, int position, int spanCount) {
        long delay = 0L;
        if (position >= 0) {
            int columns = Math.max(1, spanCount);
            delay = (position / columns + position % columns) * STAGGER;
        }
        view.setAlpha(0f);
        view.setTranslationY(view.getResources().getDisplayMetrics().density * 40f);
        view.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(delay)
                .setDuration(DURATION)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }
}
