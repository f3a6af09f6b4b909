/*
 * Injects a PasswordForget screen's session manager, settings, view-model factory and fragment
 * injector, each taken from the component.
 */
package app.di;

import com.elsator.ui.login.PasswordForget;

import dagger.android.AndroidInjector;

public final class PasswordForgetMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PasswordForgetMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        PasswordForget forget = (PasswordForget) obj;
        // Both results here are discarded; the calls still run the repository method and the
        // editor provider.
        component.loginRepository();
        component.editorProvider.get();
        forget.sessionManager = component.sessionManagerProvider.get();
        forget.appSettings = component.remoteConfigProvider.get();
        forget.viewModelFactory = component.viewModelFactoryProvider.get();
        // The screen hands its fragments to this injector (it is their HasAndroidInjector).
        forget.androidInjector = component.androidInjector();
    }
}
