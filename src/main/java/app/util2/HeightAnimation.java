/*
 * Animation that grows a view's layout height in proportion to elapsed time and then switches it
 * to wrap content at the end. With targetHeight 300, the height is 150 at time 0.5. At time 1.0 it
 * becomes -2 (WRAP_CONTENT), so the final size follows the content.
 */
package app.util2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class HeightAnimation extends Animation {
    public final View target;
    public final int targetHeight;

    public HeightAnimation(View view, int height) {
        this.target = view;
        this.targetHeight = height;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        View view = this.target;
        view.getLayoutParams().height = interpolatedTime == 1.0f ? -2 : (int) (this.targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override // android.view.animation.Animation
    public final boolean willChangeBounds() {
        return true;
    }
}
