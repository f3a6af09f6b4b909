/*
 * Builds a ConfigHolder from the API client and item manager providers, completes it with a remote
 * repository, and hands it to a PhoneAuthActivity along with the account and session managers.
 */
package app.di;

import com.elsator.ui.users.PhoneAuthActivity;

import api.ApiClient;
import app.catalog.ConfigHolder;
import dagger.android.AndroidInjector;

public final class PhoneAuthMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PhoneAuthMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        PhoneAuthActivity activity = (PhoneAuthActivity) obj;
        ApiClient apiClient = component.apiClientProvider.get();
        component.sessionManagerProvider.get();
        // The first two constructor arguments come from two separate apiClientProvider.get()
        // calls; whether they are one instance depends on that provider's scope. itemManager is
        // assigned again below with a fresh get().
        ConfigHolder holder = new ConfigHolder(apiClient, component.apiClientProvider.get(), component.itemManagerProvider.get());
        holder.remoteRepository = component.remoteRepositoryProvider.get();
        component.sessionManagerProvider.get();
        holder.itemManager = component.itemManagerProvider.get();
        activity.configHolder = holder;
        activity.accountManager = component.accountManagerProvider.get();
        activity.sessionManager = component.sessionManagerProvider.get();
    }
}
