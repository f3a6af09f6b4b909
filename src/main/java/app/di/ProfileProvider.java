/*
 * Each get() call returns a new ProfileInjectorFactory, built from the held component's
 * appComponent field; nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public final class ProfileProvider implements Provider<Object> {
    public final AppComponent component;

    public ProfileProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = component.appComponent;
        return new ProfileInjectorFactory(appComponent);
    }
}
