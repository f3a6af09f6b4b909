package app.di;

import com.elsator.ui.login.PasswordForget;

import dagger.android.AndroidInjector;

public final class PasswordForgetMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PasswordForgetMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The editor provider is resolved but not stored; the remaining fields are assigned in order.
     */
    @Override
    public final void inject(Object obj) {
        PasswordForget forget = (PasswordForget) obj;
        forget.loginRepository = component.loginRepository();
        component.editorProvider.get();
        forget.sessionManager = component.sessionManagerProvider.get();
        forget.remoteConfig = component.remoteConfigProvider.get();
        forget.viewModelFactory = component.viewModelFactoryProvider.get();
    }
}
