package app.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Change animator that fades the old view out and the new view in, using the duration in f.
 */
public final class FadeItemAnimator extends androidx.recyclerview.widget.o_2 {

    public static final class FadeChangeInfo extends RecyclerView.l_2.b_2 {
    }

    @Override
    public final RecyclerView.l_2.b_2 g() {
        return new RecyclerView.l_2.b_2();
    }

    @Override
    public final boolean a(RecyclerView.e0_2 oldHolder, RecyclerView.e0_2 newHolder, RecyclerView.l_2.b_2 preLayoutInfo,
                     RecyclerView.l_2.b_2 postLayoutInfo) {
        View newView = newHolder.a;
        long duration = this.f;

        // Fades run only when the layout info is a FadeChangeInfo. Other info skips straight to
        // the superclass.
        if (preLayoutInfo != null && preLayoutInfo instanceof FadeChangeInfo) {
            final FadeChangeInfo fadeInfo = (FadeChangeInfo) preLayoutInfo;
            oldHolder.a.animate()
                    .alpha(0)
                    .setDuration(duration)
                    .withEndAction(() -> {
                        c(oldHolder);
                    });

        }

        if (postLayoutInfo != null && postLayoutInfo instanceof FadeChangeInfo) {
            final FadeChangeInfo fadeInfo = (FadeChangeInfo) postLayoutInfo;
            // Starts from alpha 0 so the fade-in begins invisible, even for a recycled view left
            // at alpha 1.
            newView.setAlpha(0);
            newView.animate()
                    .alpha(1)
                    .setDuration(duration)
                    .withEndAction(new l2.b_2(2, this, newHolder));
        }

        // The superclass change animation always runs as well, after any fades are scheduled.
        return super.a(oldHolder, newHolder, preLayoutInfo, postLayoutInfo);
    }
}
