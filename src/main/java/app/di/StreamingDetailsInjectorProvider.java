package app.di;

import provider.Provider2;

public final class StreamingDetailsInjectorProvider implements Provider2<Object> {
    public final AppComponent component;

    public StreamingDetailsInjectorProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Builds the factory from the nested appComponent, with variant selector 0.
     */
    @Override
    public final Object get() {
        AppComponent appComponent = component.appComponent;
        return new StreamingDetailsInjectorFactory(appComponent, 0);
    }
}
