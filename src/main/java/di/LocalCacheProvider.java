/*
 * Hands out a new LocalCache on every get call, after confirming the module reference is not null.
 */
package di;

import bf.d_2;
import media.LocalCache;

public final class LocalCacheProvider implements d_2 {
    public final AppModule module;

    public LocalCacheProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        module.getClass();
        return new LocalCache();
    }
}
