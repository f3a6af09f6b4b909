package app.di;

import dagger.android.AndroidInjector;

/**
 * The injector factory of the edit-profile screen under its kind number (the kind is kept as the merged factories keep
 * it); it builds EditProfileActivity's injector through that screen's own factory, which checks the type.
 */
public final class EditProfileInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final int id;

    public EditProfileInjectorFactory(AppComponent appComponent, int i) {
        this.component = appComponent;
        this.id = i;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new EditProfileActivityInjectorFactory(component).create(obj);
    }
}
