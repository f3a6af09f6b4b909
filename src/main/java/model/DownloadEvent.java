package model;

import java.util.UUID;

/**
 * A download that stopped running (BaseActivityNavigationListener's end-of-download kind): its id
 * and how it ended. FINISHED: the download ran to its end (its stored info is read again);
 * PAUSED / STOPPED: it was halted, so a change waiting for it can be applied.
 */
public final class DownloadEvent {
    public enum State { FINISHED, PAUSED, STOPPED }

    public final UUID id;
    public final State state;

    public DownloadEvent(UUID id, State state) {
        this.id = id;
        this.state = state;
    }
}
