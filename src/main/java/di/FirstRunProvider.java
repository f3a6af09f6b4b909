/*
 * Serves two values from one class, chosen by the constructor through caseIndex. The module-only
 * constructor sets 0, and get then returns Boolean false. The Application constructor sets 1, and
 * get compares a saved preference with AppModule.signature. moduleOrProvider holds whichever
 * dependency the chosen case needs, and get casts it back.
 */
package di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import config.ServerConfig;

public final class FirstRunProvider implements Factory {
    public final int caseIndex;
    public final Object moduleOrProvider;

    public FirstRunProvider(AppModule module, InstanceFactory applicationProvider) {
        caseIndex = 1;
        this.moduleOrProvider = applicationProvider;
    }

    public FirstRunProvider(AppModule module) {
        caseIndex = 0;
        this.moduleOrProvider = module;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                AppModule provider = (AppModule) moduleOrProvider;
                provider.getClass();
                Boolean isVersionChange = Boolean.valueOf(false);
                return isVersionChange;
            default:
                // True when the stored value differs from the module's signature value
                Application application = ((Provider<Application>) moduleOrProvider).get();
                SharedPreferences prefs = application.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                // The default is the string form of comparing signature with itself, either "true"
                // or "false". A missing entry therefore counts as changed unless signature returns
                // that same string.
                String savedSignature = prefs.getString(ServerConfig.configKey(), String.valueOf(AppModule.signature()
                        .equals(AppModule.signature())));
                return !savedSignature.equals(AppModule.signature());
        }
    }
}
