/*
 * Cross-fades a changed RecyclerView item. The old view fades to transparent while the new view
 * fades in from transparent, both over the animator's change duration. DefaultItemAnimator's own
 * change animation is then started as well.
 */
package app.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FadeItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {

    public static final class FadeChangeInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {
    }

    /**
     * Returning FadeChangeInfo here makes the pre- and post-layout infos that RecyclerView later
     * passes to animateChange pass the instanceof checks below.
     */
    @Override
    public final RecyclerView.ItemAnimator.ItemHolderInfo obtainHolderInfo() {
        return new FadeChangeInfo();
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo,
                     RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        View newView = newHolder.itemView;
        long duration = getChangeDuration();

        if (preLayoutInfo != null && preLayoutInfo instanceof FadeChangeInfo) {
            final FadeChangeInfo fadeInfo = (FadeChangeInfo) preLayoutInfo;
            oldHolder.itemView.animate()
                    .alpha(0)
                    .setDuration(duration)
                    .withEndAction(() -> {
                        // Each end action reports its own holder as finished, so RecyclerView
                        // knows that holder's animation is over.
                        dispatchAnimationFinished(oldHolder);
                    });

        }

        if (postLayoutInfo != null && postLayoutInfo instanceof FadeChangeInfo) {
            final FadeChangeInfo fadeInfo = (FadeChangeInfo) postLayoutInfo;
            // Alpha is set to 0 first, so the fade starts from invisible even if the view is
            // reused at full opacity.
            newView.setAlpha(0);
            newView.animate()
                    .alpha(1)
                    .setDuration(duration)
                    .withEndAction(() -> dispatchAnimationFinished(newHolder));
        }

        return super.animateChange(oldHolder, newHolder, preLayoutInfo, postLayoutInfo);
    }
}
