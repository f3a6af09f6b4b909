/*
 * Builds a ConfigHolder the same way PhoneAuthMembersInjector does, then injects it into a
 * UserProfiles screen together with session, config, flag and editor values.
 */
package app.di;

import com.elsator.ui.users.UserProfiles;

import api.ApiClient;
import app.catalog.ConfigHolder;
import dagger.android.AndroidInjector;

public final class UserProfilesMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public UserProfilesMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        UserProfiles profiles = (UserProfiles) obj;
        ApiClient apiClient = component.apiClientProvider.get();
        component.sessionManagerProvider.get();
        // itemManager is set again below with a fresh get().
        ConfigHolder holder = new ConfigHolder(apiClient, component.apiClientProvider.get(), component.itemManagerProvider.get());
        holder.remoteRepository = component.remoteRepositoryProvider.get();
        component.sessionManagerProvider.get();
        holder.itemManager = component.itemManagerProvider.get();
        profiles.repository = holder;
        profiles.viewModelFactory = component.viewModelFactoryProvider.get();
        profiles.sessionStore = component.accountManagerProvider.get();
        profiles.userSession = component.sessionManagerProvider.get();
        profiles.userManager = component.remoteConfigProvider.get();
        profiles.viewModel = component.featureFlagsProvider.get();
        // The adapter is built from viewModel, so viewModel must be assigned first; moving this
        // line above the previous one would pass null.
        profiles.adapter = new app.profiles.ProfilesAdapter(profiles.viewModel);
        // The result is discarded, but the profile manager provider still runs.
        component.profileManagerProvider.get();
        profiles.prefsEditor = component.editorProvider.get();
    }
}
