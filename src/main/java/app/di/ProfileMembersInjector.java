/*
 * Sets a ProfileFragment's remote config, session manager, account manager and feature flags from
 * the component's providers, in that order, on each inject() call; a target that is not a
 * ProfileFragment throws ClassCastException at the cast.
 */
package app.di;

import app.ui.profile.ProfileFragment;
import dagger.android.AndroidInjector;

public final class ProfileMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ProfileMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ProfileFragment fragment = (ProfileFragment) obj;
        fragment.remoteConfig = component.remoteConfigProvider.get();
        fragment.sessionManager = component.sessionManagerProvider.get();
        fragment.accountManager = component.accountManagerProvider.get();
        fragment.featureFlags = component.featureFlagsProvider.get();
    }
}
