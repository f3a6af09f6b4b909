/*
 * Each get() call returns a new PlayerInjectorFactory, built from the held component's
 * appComponent field with second argument 0.
 */
package app.di;

import javax.inject.Provider;

public final class PlayerInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public PlayerInjectorProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new PlayerInjectorFactory(component.appComponent, 0);
    }
}
