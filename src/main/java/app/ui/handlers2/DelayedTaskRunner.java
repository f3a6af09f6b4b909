package app.ui.handlers2;

import android.widget.FrameLayout;

import androidx.media3.exoplayer.drm.DrmSessionManager;


/**
 * Runnable whose behaviour depends on type: 0 clicks a FrameLayout; any other value releases a DRM
 * reference.
 */
public final class DelayedTaskRunner implements Runnable {
    // Selects which of the merged tasks this instance runs.
    public final int type;
    public final Object target;

    public DelayedTaskRunner(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((FrameLayout) this.target).performClick();
                return;
            default:
                DrmSessionManager.DrmSessionReference reference = (DrmSessionManager.DrmSessionReference) this.target;
                // release() is the public call for this job: it releases the held session and takes
                // the reference out of its owner's collection once; a second run does nothing.
                reference.release();
                return;
        }
    }
}
