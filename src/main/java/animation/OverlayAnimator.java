package animation;

import android.view.View;

/**
 * Animates the overlay controls of the player screen.
 */
public class OverlayAnimator {

    public static final long DURATION_MS = 300;

    /** Fades the unlock control in; a missing view is skipped. */
    public void showUnlockControl(View view) {
        if (view == null) {
            return;
        }
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION_MS).start();
    }
}
