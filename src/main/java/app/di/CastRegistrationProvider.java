/*
 * Provider that returns a new CastRegistrationInjectorFactory on every get(), bound to the held
 * component's appComponent field and given 0 as its second argument; no instance is reused.
 */
package app.di;

import javax.inject.Provider;

public final class CastRegistrationProvider implements Provider<Object> {
    public final AppComponent component;

    public CastRegistrationProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = component.appComponent;
        CastRegistrationInjectorFactory factory = new CastRegistrationInjectorFactory(appComponent, 0);
        return factory;
    }
}
