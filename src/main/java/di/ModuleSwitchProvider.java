/*
 * Uses a caller-supplied caseIndex to choose its product. 0 yields a new StartupTask. Any other
 * value, negatives included, yields a new SyncScheduler after a null check on the module.
 */
package di;

import bf.d_2;
import sync.SyncScheduler;

public final class ModuleSwitchProvider implements d_2 {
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
                ciModule.getClass();
                return new SyncScheduler();
        }
    }
}
