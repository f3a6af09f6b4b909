package app.ui.listeners;

import android.view.View;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import java.lang.Runnable;

/**
 * Runnable whose behaviour is selected by {@code kind}; {@code target} is the object it acts on.
 */
public final class UiUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiUpdateRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Kinds 1 and above carried library lambdas that the shrinker merged here; their target is run as handed in. */
    @Override
    public void run() {
        // As with the other dispatchers, kind decides which cast is made, so it must match the
        // type of target.
        switch (kind) {
            case 0:
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                activity.binding.loadingLayout.setVisibility(View.GONE);
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                activity.binding.detailsLayout.setVisibility(View.VISIBLE);
                // When the hide-actions flag is 1 all three action views are hidden; otherwise
                // only the primary one is shown, and the other two keep whatever visibility they
                // had.
                if (activity.settingsManager.getSettings().getHideActionsFlag() == 1) {
                    activity.binding.primaryActionView.setVisibility(View.GONE);
                    activity.binding.secondaryActionView.setVisibility(View.GONE);
                    activity.binding.tertiaryActionView.setVisibility(View.GONE);
                } else {
                    activity.binding.primaryActionView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                Runnable holder = (Runnable) target;
                holder.run();
                break;
            default:
                Runnable worker = (Runnable) target;
                worker.run();
                break;
        }
    }
}
