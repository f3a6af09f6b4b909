/*
 * Each get() call returns a new EditProfileInjectorFactory, built from the held component's
 * appComponent field with second argument 1; no instance is reused.
 */
package app.di;

import javax.inject.Provider;

public final class EditProfileProvider implements Provider<Object> {
    public final AppComponent component;

    public EditProfileProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        EditProfileInjectorFactory factory = new EditProfileInjectorFactory(component.appComponent, 1);
        return factory;
    }
}
