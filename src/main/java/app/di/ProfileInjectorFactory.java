/*
 * Checks that the target is a ProfileFragment, then returns a new ProfileMembersInjector over the
 * held component; a null target or one of another class throws first.
 */
package app.di;

import java.util.Objects;

import app.ui.profile.ProfileFragment;
import dagger.android.AndroidInjector;

public final class ProfileInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ProfileInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((ProfileFragment) obj);
        return new ProfileMembersInjector(component);
    }
}
