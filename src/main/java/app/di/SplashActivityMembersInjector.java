/*
 * Fills a SplashActivity's seven provider-backed fields by calling get() on the AppComponent's
 * providers during inject, then gives it a ProfileState made directly with new. That last value
 * never passes through the component, so each inject call yields a fresh ProfileState whatever
 * scoping the providers have.
 */
package app.di;

import com.elsator.ui.splash.SplashActivity;
import app.profiles.ProfileState;
import dagger.android.AndroidInjector;

public final class SplashActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public SplashActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the splash's settings holders, preferences, API holder and view state.
     */
    @Override
    public final void inject(Object obj) {
        SplashActivity activity = (SplashActivity) obj;
        activity.settings = component.configManagerProvider.get();
        activity.configManager = component.jsonConfigProvider.get();
        activity.userSession = component.settingsManagerProvider.get();
        activity.preferences = component.sharedPreferencesProvider.get();
        activity.preferencesEditor = component.editorProvider.get();
        activity.layoutBinding = component.listProviderProvider.get();
        activity.viewModelFactory = component.viewModelFactoryProvider.get();
        activity.viewModel = new ProfileState();
    }
}
