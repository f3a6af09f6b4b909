/*
 * Assigns eleven fields of a SettingsActivity, each from a different AppComponent provider through
 * a get() call made when inject runs. The constructor only keeps the component. No line reads a
 * field set by another, so the assignments do not depend on their order, and an argument of
 * another type fails at the cast before any write.
 */
package app.di;

import com.elsator.ui.settings.SettingsActivity;

import dagger.android.AndroidInjector;

public final class SettingsActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public SettingsActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the settings screen from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        SettingsActivity screen = (SettingsActivity) obj;
        screen.settingsState = component.featureFlagsProvider.get();
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        screen.repository = component.listProviderProvider.get();
        screen.appSettings = component.settingsManagerProvider.get();
        screen.authManager = component.appSettingsProvider.get();
        screen.prefs = component.sharedPreferencesProvider.get();
        screen.prefsEditor = component.editorProvider.get();
        screen.userSession = component.adManagerProvider.get();
        screen.billingManager = component.billingManagerProvider.get();
        screen.remoteDataSource = component.repositoryProvider.get();
        screen.authRepository = component.configHolderProvider.get();
    }
}
