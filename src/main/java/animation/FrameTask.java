package animation;

import android.view.Choreographer;

/**
 * Choreographer frame callback that runs the given task on the next frame.
 */
public final class FrameTask implements Choreographer.FrameCallback {

    public final Runnable task;

    public FrameTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
