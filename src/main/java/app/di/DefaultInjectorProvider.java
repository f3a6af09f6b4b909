package app.di;

import provider.Provider2;

public final class DefaultInjectorProvider implements Provider2<Object> {
    public DefaultInjectorProvider() {
    }

    /**
     * Creates a fresh DefaultInjector per call, with no dependencies.
     */
    @Override
    public final Object get() {
        DefaultInjector injector = new DefaultInjector();
        return injector;
    }
}
