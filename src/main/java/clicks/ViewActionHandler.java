package clicks;

import android.view.View;

import com.elsator.ui.splash.SplashActivity;

import java.util.concurrent.TimeUnit;

import launch.StartupTask;

/**
 * Click listener of the splash; kind 3 is its "try again" area: the settings load (StartupTask)
 * is scheduled once more.
 */
public final class ViewActionHandler implements View.OnClickListener {
    public final SplashActivity activity;
    public final int kind;

    public ViewActionHandler(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            activity.binding.progressBar.setVisibility(View.VISIBLE);
            activity.scheduler.schedule(new StartupTask(activity), activity.delayMillis, TimeUnit.MILLISECONDS);
        }
    }
}
