package di;

import com.elsator.ui.receiver.NetworkChangeReceiver;

import bf.d_2;
import bf.g_2;
import bf.h_2;
import app.network.Repository;
import app.network.ApiClient;
import settings.AdManager;

/**
 * caseIndex 0 yields a new NetworkChangeReceiver; caseIndex 1 expects an AdManager provider and
 * yields a Repository.
 */
public final class ReceiverProvider implements d_2 {
    public final int caseIndex;
    public final Object moduleOrProvider;

    public ReceiverProvider(AppModule module) {
        caseIndex = 0;
        this.moduleOrProvider = module;
    }

    public ReceiverProvider(AppModule module, h_2 adManagerProvider) {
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
                AdManager adManager = ((h_2<AdManager>) moduleOrProvider).get();
                // The cast assumes ServiceFactory.create returns a Repository for any AdManager
                // given.
                Repository repository = (Repository) ApiClient.createService(adManager);
                g_2.d(repository);
                return repository;
        }
    }
}
