/*
 * Each get() call returns a fresh PhoneAuthInjectorFactory, built from the appComponent field of
 * the held component; nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public final class AuthProviderFactory implements Provider<Object> {
    public final AppComponent component;

    public AuthProviderFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = component.appComponent;
        return new PhoneAuthInjectorFactory(appComponent);
    }
}
