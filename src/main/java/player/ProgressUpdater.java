package player;

/**
 * Runnable for updating playback progress. Posted to main handler periodically.
 */
public final class ProgressUpdater implements Runnable {

    /**
     * The controller whose progress is refreshed on each run; fixed at construction so the same
     * instance can be posted and removed.
     */
    public final PlayerController controller;

    public ProgressUpdater(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.updateProgress();
    }
}
