/*
 * Animation listener whose three callbacks do nothing; a subclass overrides only the ones it
 * needs.
 */
package app.ui.animation;

import android.view.animation.Animation;

public class EmptyAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
