/*
 * Sets a PaymentSettingsFragment's view-model factory, session manager, item manager, account
 * manager, remote config and config source from the component's providers, in that order.
 */
package app.di;

import app.dralavan.listeners.PaymentSettingsFragment;
import dagger.android.AndroidInjector;

public final class PaymentSettingsMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PaymentSettingsMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        PaymentSettingsFragment fragment = (PaymentSettingsFragment) obj;
        fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        fragment.sessionManager = component.sessionManagerProvider.get();
        fragment.itemManager = component.itemManagerProvider.get();
        // The shared preferences value is read and dropped, so only the provider call has an
        // effect; the fragment gets no preferences field.
        component.sharedPreferencesProvider.get();
        fragment.accountManager = component.accountManagerProvider.get();
        fragment.remoteConfig = component.remoteConfigProvider.get();
        fragment.configProvider = component.configSourceProvider.get();
    }
}
