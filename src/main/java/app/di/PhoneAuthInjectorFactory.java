/*
 * Checks that the target is a PhoneAuthActivity, then returns a new PhoneAuthMembersInjector over
 * the held component.
 */
package app.di;

import com.elsator.ui.users.PhoneAuthActivity;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class PhoneAuthInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PhoneAuthInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A null target or one of another class throws here.
        Objects.requireNonNull((PhoneAuthActivity) obj);
        return new PhoneAuthMembersInjector(component);
    }
}
