/*
 * A Runnable that packs five unrelated deferred actions into one class, chosen by kind and applied
 * to the single target object. Kind 0 ends a StreamingFragment's loading state, 1 refreshes an
 * AdManager, and 2 notifies the plans of a favorites view holder's adapter. Kind 3 passes a
 * StateTracker's current state to the notifier's listener, if its reference still yields one, and
 * any other kind runs a SlideAnimator's show animation and schedules its hide task. The target
 * must have the type its branch casts to, or run() throws ClassCastException.
 */
package com.elsator.ui.streaming;

import android.view.View;

import base.AdManager;
import app.ui.callbacks.FavoritesAdapter;
import tracking.StateTracker;
import util.FadeAnimatorListener;
import v4.SlideAnimator;

public final class DelayedLoadRunnable implements Runnable {
    // Selects which of the bundled actions run() performs.
    public final int kind;
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public DelayedLoadRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 :
            {
                StreamingFragment streamingFragment = (StreamingFragment) this.target;
                View view = streamingFragment.binding.loadingView;
                // The fade starts from alpha 1 and ends at 0 over 500 ms. Visibility switches to
                // GONE when the fade ends.
                view.setAlpha(1.0f);
                streamingFragment.binding.loadingView.animate().setDuration(500).setListener(new FadeAnimatorListener()).alpha(0.0f);
                view.animate().withEndAction(() -> view.setVisibility(View.GONE));
                // The content layout becomes visible at once, while the loading view is still
                // fading, so the two overlap for the 500 ms of the fade.
                streamingFragment.binding.contentLayout.setVisibility(0);
                break;
            }
            case 1 :
            {
                AdManager.refresh((AdManager) this.target);
                break;
            }
            case 2 :
            {
                ((FavoritesAdapter.FavoritesViewHolder) this.target).adapter.plans.notifyReady();
                break;
            }
            case 3 :
            {
                StateTracker.Notifier notifier = (StateTracker.Notifier) this.target;
                StateTracker.Listener listener = notifier.listenerRef.get();
                // If the reference no longer yields a listener, this branch does nothing, and the
                // state is never read.
                if (listener != null) {
                    listener.onUpdate(notifier.stateTracker.getState());
                    break;
                }
                break;
            }
            default :
            {
                SlideAnimator animator = (SlideAnimator) this.target;
                animator.showAnimator.start();
                // The hide task is handed to schedule with a 2000 ms delay right after the show
                // animation starts, so the delay counts from the start of showing, not from its
                // end.
                animator.schedule(animator.hideTask, 2000);
                break;
            }
        }
    }
}
