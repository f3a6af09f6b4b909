package base;

/**
 * A banner slot of a screen: refresh loads its ad again through the loader the screen set (none
 * set: nothing happens; no ad service is served).
 */
public class AdManager {
    public Runnable loader;

    public static void refresh(AdManager manager) {
        if (manager.loader != null) {
            manager.loader.run();
        }
    }
}
