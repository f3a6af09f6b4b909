/*
 * Each get() call builds a new PhoneAuthInjectorFactory from the held component's appComponent
 * field, the same product AuthProviderFactory returns.
 */
package app.di;

import javax.inject.Provider;

public final class PhoneAuthProvider implements Provider<Object> {
    public final AppComponent component;

    public PhoneAuthProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        PhoneAuthInjectorFactory factory = new PhoneAuthInjectorFactory(component.appComponent);
        return factory;
    }
}
