/*
 * Returns the key from ServerConfig.configKey on each get call, after checking that the module
 * reference is not null.
 */
package di;

import dagger.internal.Factory;
import config.ServerConfig;

public final class ConfigKeyProvider implements Factory {
    public final AppModule module;

    public ConfigKeyProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        module.getClass();
        return ServerConfig.configKey();
    }
}
