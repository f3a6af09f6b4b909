/*
 * Chooses by caseIndex between two unrelated products. The module-only constructor (0) returns a
 * new NetworkChangeReceiver. The constructor taking an AdManager provider (1) builds a Repository
 * through ApiClient.createService. moduleOrProvider stores the module or the provider accordingly
 * and is cast back in get.
 */
package di;

import com.elsator.ui.receiver.NetworkChangeReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network.Repository;
import app.network.ApiClient;
import settings.AdManager;

public final class ReceiverProvider implements Factory {
    public final int caseIndex;
    public final Object moduleOrProvider;

    public ReceiverProvider(AppModule module) {
        caseIndex = 0;
        this.moduleOrProvider = module;
    }

    public ReceiverProvider(AppModule module, Provider adManagerProvider) {
        caseIndex = 1;
        this.moduleOrProvider = adManagerProvider;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                AppModule ciModule = (AppModule) moduleOrProvider;
                ciModule.getClass();
                return new NetworkChangeReceiver();
            default:
                AdManager adManager = ((Provider<AdManager>) moduleOrProvider).get();
                // The result is cast to Repository, so any other return type fails here with
                // ClassCastException before the null check.
                Repository repository = (Repository) ApiClient.createService(adManager);
                Preconditions.checkNotNullFromProvides(repository);
                return repository;
        }
    }
}
