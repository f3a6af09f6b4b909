/*
 * Picks its product by caseIndex. With an application provider (0), it reports whether the flag in
 * the app settings equals "1". With only the module (1), it returns a new PlayerController. The
 * numbering is the reverse of FirstRunProvider's.
 */
package di;

import android.app.Application;

import bf.d_2;
import bf.e_2;
import bf.h_2;
import player.PlayerController;

public final class FlagProvider implements d_2 {
    public final int caseIndex;
    public final Object moduleOrProvider;

    public FlagProvider(AppModule module, e_2 applicationProvider) {
        caseIndex = 0;
        this.moduleOrProvider = applicationProvider;
    }

    public FlagProvider(AppModule module) {
        caseIndex = 1;
        this.moduleOrProvider = module;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                Application application = ((h_2<Application>) moduleOrProvider).get();
                // A null flag throws NullPointerException here; "1" gives true, while "0" or
                // "true" give false.
                return AppModule.appSettings(application).getSettings().getFlag().equals("1");
            default:
                AppModule ciModule = (AppModule) moduleOrProvider;
                ciModule.getClass();
                return new PlayerController();
        }
    }
}
