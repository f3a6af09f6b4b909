package app.ui.handlers2;

import android.widget.FrameLayout;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;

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
                DefaultDrmSessionManager.c_2 reference = (DefaultDrmSessionManager.c_2) this.target;
                // reference.c marks the reference as released, so running this twice does nothing
                // the second time.
                if (!reference.c) {
                    DrmSession drmSession = reference.b;
                    if (drmSession != null) {
                        drmSession.e(reference.a);
                    }
                    // The reference is taken out of its owner's collection before being marked
                    // released.
                    reference.this$0.m.remove(reference);
                    reference.c = true;
                    return;
                }
                return;
        }
    }
}
