/*
 * Creates a RegistrationSucessMembersInjector over the held AppComponent for every
 * RegistrationSucess passed to create; other types fail at the cast with ClassCastException and
 * null fails in requireNonNull before anything is built.
 */
package app.di;

import com.elsator.ui.register.RegistrationSucess;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class RegistrationSucessInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public RegistrationSucessInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null RegistrationSucess before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((RegistrationSucess) obj);
        return new RegistrationSucessMembersInjector(component);
    }
}
