package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A video output surface over its SurfaceTexture; AnimationCleanupTask's surface kind tells the listeners
 * and frees both.
 */
public final class VideoSurface {

    /** Told before the surface is released. */
    public interface Listener {
        void onRelease();
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
