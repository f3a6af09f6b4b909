/*
 * Fills seven fields of a LoginActivity, each from a different provider of the shared
 * AppComponent, by calling get() on that provider when inject runs. The constructor only stores
 * the component, so nothing is resolved before inject. An argument of another type fails at the
 * cast with ClassCastException before any field is written.
 */
package app.di;

import com.elsator.ui.login.LoginActivity;

import dagger.android.AndroidInjector;

public final class LoginActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public LoginActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the login screen from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        LoginActivity screen = (LoginActivity) obj;
        screen.preferences = component.sharedPreferencesProvider.get();
        screen.preferencesEditor = component.editorProvider.get();
        screen.sessionManager = component.adManagerProvider.get();
        screen.sessionCache = component.appSettingsProvider.get();
        screen.appSettings = component.settingsManagerProvider.get();
        screen.repository = component.configHolderProvider.get();
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
    }
}
