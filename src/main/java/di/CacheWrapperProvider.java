package di;

import dagger.internal.Factory;
import javax.inject.Provider;
import network.CacheStore;

/**
 * Wraps whatever CacheStore the source provider yields; a new wrapper is made per call.
 */
public final class CacheWrapperProvider implements Factory {
    public final Provider<CacheStore> sourceProvider;

    public CacheWrapperProvider(AppModule module, Provider<CacheStore> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        CacheStore source = sourceProvider.get();
        return new CacheWrapper(source);
    }
}
