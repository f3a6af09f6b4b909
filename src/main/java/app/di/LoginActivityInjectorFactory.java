/*
 * Builds a new LoginActivityMembersInjector sharing this factory's AppComponent on every create
 * call; the activity passed in is only checked, never stored, so inject must still be given the
 * activity afterwards.
 */
package app.di;

import com.elsator.ui.login.LoginActivity;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class LoginActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public LoginActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null LoginActivity before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((LoginActivity) obj);
        return new LoginActivityMembersInjector(component);
    }
}
