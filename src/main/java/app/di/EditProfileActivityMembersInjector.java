/*
 * Sets four fields on an EditProfileActivity. Each comes from a different provider on the
 * AppComponent stored at construction. No other state is kept, so one injector can be reused.
 */
package app.di;

import com.elsator.ui.profile.EditProfileActivity;

import dagger.android.AndroidInjector;

public final class EditProfileActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public EditProfileActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the profile editor from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        // A wrong type fails here with ClassCastException. No field has been assigned yet.
        EditProfileActivity screen = (EditProfileActivity) obj;
        screen.userManager = component.appSettingsProvider.get();
        screen.progressDialog = component.settingsManagerProvider.get();
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        // Each provider is called once per inject, in the order the fields are listed.
        screen.profileRepository = component.configHolderProvider.get();
    }
}
