package di;

import dagger.internal.Factory;
import sync.SyncScheduler;

/**
 * caseIndex 0 yields a StartupTask without touching the module; any other value yields a
 * SyncScheduler.
 */
public final class ModuleSwitchProvider implements Factory {
    public final int caseIndex;
    public final AppModule moduleProvider;

    public ModuleSwitchProvider(AppModule module, int caseIndex) {
        this.caseIndex = caseIndex;
        this.moduleProvider = module;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                return new StartupTask();
            default:
                AppModule ciModule = moduleProvider;
                // Fails with NullPointerException only on this branch if the module is null.
                ciModule.getClass();
                return new SyncScheduler();
        }
    }
}
