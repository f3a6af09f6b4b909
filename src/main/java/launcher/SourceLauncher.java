package launcher;

/**
 * Decides whether an item can be launched.
 */
public interface SourceLauncher {
    boolean test(Object item);
}
