/*
 * An AnimatorListenerAdapter with no overrides, so every animation callback does nothing.
 */
package app.util2;

import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {
}
