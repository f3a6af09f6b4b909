package app.tasks;

/**
 * Work that a dispatcher runs later on the thread it posts to.
 */
public interface DeferredAction {
    void execute();
}
