/*
 * Works like StreamingDetailsInjectorProvider but passes 1 as the second argument; each get()
 * builds a new StreamingDetailsInjectorFactory from the component's appComponent field.
 */
package app.di;

import javax.inject.Provider;

public final class StreamingDetailsProvider2 implements Provider<Object> {
    public final AppComponent component;

    public StreamingDetailsProvider2(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = component.appComponent;
        return new StreamingDetailsInjectorFactory(appComponent, 1);
    }
}
