package v4;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides a view in from below and, when hideTask runs (scheduled after the show), out again.
 */
public class SlideAnimator {
    public final View view;
    public final Animator showAnimator;
    public final Animator hideAnimator;
    /** Starts the slide out (the runnables post it after the show). */
    public final Runnable hideTask;

    public SlideAnimator(View view) {
        this.view = view;
        float offset = view.getResources().getDisplayMetrics().density * 96;
        this.showAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, offset, 0f);
        this.hideAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, offset);
        this.hideTask = hideAnimator::start;
    }

    /** Runs task on the view's thread after delayMillis. */
    public void schedule(Runnable task, long delayMillis) {
        view.postDelayed(task, delayMillis);
    }
}
