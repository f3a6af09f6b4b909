package util;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of a view's fade-out (the live tab's loading view): the caller hides the view itself,
 * so the fade needs no work at its end.
 */
public class FadeAnimatorListener extends AnimatorListenerAdapter {
}
