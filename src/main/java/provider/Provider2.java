package provider;

/**
 * javax.inject.Provider under the name the app/di injector-factory providers implement.
 */
public interface Provider2<T> extends javax.inject.Provider<T> {
}
