package inject;

/**
 * javax.inject.Provider under the name the generated view-model factories take their
 * dependencies as.
 */
public interface Provider2<T> extends javax.inject.Provider<T> {
}
