/*
 * Each get call takes a CacheStore from sourceProvider and returns a new CacheWrapper around it,
 * so every caller gets its own wrapper.
 */
package di;

import bf.d_2;
import bf.h_2;
import network.CacheStore;

public final class CacheWrapperProvider implements d_2 {
    public final h_2<CacheStore> sourceProvider;

    public CacheWrapperProvider(AppModule module, h_2<CacheStore> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        CacheStore source = sourceProvider.get();
        return new CacheWrapper(source);
    }
}
