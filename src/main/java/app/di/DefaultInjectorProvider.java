/*
 * Provider with no dependencies: each get() call constructs and returns a new DefaultInjector.
 */
package app.di;

import javax.inject.Provider;

public final class DefaultInjectorProvider implements Provider<Object> {
    public DefaultInjectorProvider() {
    }

    @Override
    public final Object get() {
        DefaultInjector injector = new DefaultInjector();
        return injector;
    }
}
