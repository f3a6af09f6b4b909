/*
 * Gives back a new RegisterActivityMembersInjector tied to the constructor's AppComponent each
 * time create receives a RegisterActivity; the activity is not stored, so it has to be passed
 * again to inject.
 */
package app.di;

import com.elsator.ui.register.RegisterActivity;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class RegisterActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public RegisterActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null RegisterActivity before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((RegisterActivity) obj);
        return new RegisterActivityMembersInjector(component);
    }
}
