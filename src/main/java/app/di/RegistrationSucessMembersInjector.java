package app.di;

import com.elsator.ui.register.RegistrationSucess;

import dagger.android.AndroidInjector;

public final class RegistrationSucessMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public RegistrationSucessMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the registration result screen from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        RegistrationSucess screen = (RegistrationSucess) obj;
        screen.userSession = component.settingsManagerProvider.get();
    }
}
