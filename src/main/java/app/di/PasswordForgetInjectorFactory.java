/*
 * Produces a new PasswordForgetMembersInjector around the stored AppComponent for each
 * PasswordForget given to create; a null argument ends in NullPointerException and another type in
 * ClassCastException.
 */
package app.di;

import com.elsator.ui.login.PasswordForget;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class PasswordForgetInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PasswordForgetInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null PasswordForget before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((PasswordForget) obj);
        return new PasswordForgetMembersInjector(component);
    }
}
