/*
 * Sets a ControllerView's top bar to GONE when an animation ends, so a fade-out leaves the bar
 * hidden instead of showing it again once the alpha animation finishes.
 */
package app.ui.animation;

import android.view.View;
import android.view.animation.Animation;

public class HideOnAnimationEnd implements Animation.AnimationListener {
    public final ControllerView controller;

    public HideOnAnimationEnd(ControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        controller.binding.waTopBarContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
