/*
 * Fills four fields of a RegisterActivity from four different AppComponent providers, calling
 * get() on each as inject runs; none of the assignments reads the activity's own fields, so their
 * order can change without altering the result.
 */
package app.di;

import com.elsator.ui.register.RegisterActivity;

import dagger.android.AndroidInjector;

public final class RegisterActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public RegisterActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the register screen from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        RegisterActivity screen = (RegisterActivity) obj;
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        screen.viewModel = component.adManagerProvider.get();
        screen.dataSource = component.configHolderProvider.get();
        screen.userSession = component.settingsManagerProvider.get();
    }
}
