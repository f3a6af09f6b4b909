/*
 * Runnable whose kind picks its action on target, which must have the matching type or the cast
 * throws. Kind 0 fades a ControllerView's top bar out over 500 ms and hides it at the end. Kind 1
 * hands a b_2 task built from a Context to a new executor. Any other kind calls B on a
 * DashMediaSource.
 */
package app.ui.animation;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.media3.exoplayer.dash.DashMediaSource;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                {
                    ControllerView controllerView = (ControllerView) target;
                    Animation fade = new AlphaAnimation(1.0F, 0.0F);
                    fade.setDuration(500L);
                    controllerView.binding.waTopBarContainer.startAnimation(fade);
                    fade.setAnimationListener(new HideOnAnimationEnd(controllerView));
                    break;
                }
            case 1:
                // Zero core threads, at most one thread and zero keep-alive, so the thread ends
                // after the task and each run builds a new executor.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>())
                        .execute(new com.google.android.material.button.b_2((Context) target, 2));
                break;
            default:
                ((DashMediaSource) target).B();
                break;
        }
    }
}
