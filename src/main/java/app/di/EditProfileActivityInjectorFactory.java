/*
 * Makes the injector for an EditProfileActivity. create validates the argument, then returns an
 * EditProfileActivityMembersInjector bound to this factory's AppComponent.
 */
package app.di;

import com.elsator.ui.profile.EditProfileActivity;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class EditProfileActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EditProfileActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null EditProfileActivity before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for a wrong type. requireNonNull throws
        // NullPointerException for null. Either way no injector is returned.
        Objects.requireNonNull((EditProfileActivity) obj);
        return new EditProfileActivityMembersInjector(component);
    }
}
