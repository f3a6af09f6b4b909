/*
 * Runs one of two UI steps chosen by kind. Kind 0 hides the anime details progress bar and shows
 * its scroll view; any other value starts an AnimationController's animator. The target must have
 * the type its kind casts to.
 */
package app.dralavan.listeners;

import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;

import app.anim.AnimationController;

public final class ViewSwitchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewSwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.target;
                animeDetailsActivity.binding.progressBar.setVisibility(View.GONE);
                animeDetailsActivity.binding.scrollView.setVisibility(View.VISIBLE);
                return;
            default:
                ((AnimationController) this.target).animator.start();
                return;
        }
    }
}
