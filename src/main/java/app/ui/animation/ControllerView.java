/*
 * Player-controls overlay whose touches toggle the top bar. A visible bar fades out over 500 ms,
 * and HideOnAnimationEnd then sets it GONE. Otherwise the bar is shown and, unless the controls
 * are locked, it fades in and DelayedTask hides it after five seconds. One main-looper Handler
 * schedules that hide, and both touches and detaching cancel it. state must be set before the
 * first touch.
 */
package app.ui.animation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.elsator.R;

import app.databinding.PlayerControlsBinding;

import inflation.BindingInflater;

import player.PlayerController;

public class ControllerView extends FrameLayout {
    public final PlayerControlsBinding binding;
    public PlayerController state;

    public final Handler handler;

    /**
     * Kind 0 fades this view's top bar out and hides it. The same instance is both posted and
     * removed, so removeCallbacks finds it.
     */
    public final DelayedTask hideTask = new DelayedTask(this, 0);

    public ControllerView(Context context) {
        super(context, null, 0);

        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = (PlayerControlsBinding) BindingInflater.inflate(inflater, R.layout.ui_controller_view, this, true, null);

        handler = new Handler(Looper.getMainLooper());
        // Runs the hide task once on the main thread right after inflation, so views are only
        // touched from the main thread.
        handler.post(hideTask);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending auto-hide so it can't run after the view leaves the window.
        handler.removeCallbacks(hideTask);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each touch cancels any pending auto-hide, and a new one is posted only when the bar is
        // shown below, so at most one is queued.
        handler.removeCallbacks(hideTask);

        if (binding.lcRetryButton.getVisibility() == View.VISIBLE) {
            state.retryVisible.g(Boolean.FALSE);
        }

        if (binding.waTopBarContainer.getVisibility() == View.VISIBLE) {
            Animation fade = new AlphaAnimation(1, 0);
            fade.setDuration(500);
            binding.waTopBarContainer.startAnimation(fade);
            fade.setAnimationListener(new HideOnAnimationEnd(this));
        } else if (state.playbackState.b != 1) {
            binding.waTopBarContainer.setVisibility(View.VISIBLE);

            // Auto-hide the controls after a delay unless they are held open.
            if (!state.controlsLocked.b) {
                handler.postDelayed(hideTask, 5000L);
                // Locked controls appear at once, with no fade-in and no timer.
                Animation fade = new AlphaAnimation(0, 1);
                fade.setDuration(500);
                binding.waTopBarContainer.startAnimation(fade);
            }
        }
        return super.onTouchEvent(event);
    }
}
