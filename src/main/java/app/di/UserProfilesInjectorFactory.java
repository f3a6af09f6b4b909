/*
 * Checks that the target is a UserProfiles screen, then returns a new UserProfilesMembersInjector
 * bound to the held component.
 */
package app.di;

import com.elsator.ui.users.UserProfiles;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class UserProfilesInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public UserProfilesInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A null target or one of another class throws here.
        Objects.requireNonNull((UserProfiles) obj);
        return new UserProfilesMembersInjector(component);
    }
}
