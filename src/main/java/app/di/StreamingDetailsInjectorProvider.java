/*
 * Provider that returns a new StreamingDetailsInjectorFactory on each get(), built from the
 * component's appComponent field with second argument 0; StreamingDetailsProvider2 passes 1
 * instead.
 */
package app.di;

import javax.inject.Provider;

public final class StreamingDetailsInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public StreamingDetailsInjectorProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = component.appComponent;
        return new StreamingDetailsInjectorFactory(appComponent, 0);
    }
}
