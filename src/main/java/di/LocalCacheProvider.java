package di;

import dagger.internal.Factory;
import media.LocalCache;

/**
 * Creates a new LocalCache on each call; the module is only null-checked.
 */
public final class LocalCacheProvider implements Factory {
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
