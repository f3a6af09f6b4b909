/*
 * One contextProvider feeds both cases, and caseIndex decides what type it must supply. With 0 it
 * must be an Application, and get returns the configKey entry from the private Preferences file.
 * With any other value it must be the app database, and get returns its libraryDao. A provider of
 * the wrong type fails with ClassCastException in get.
 */
package di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import bf.d_2;
import bf.g_2;
import bf.h_2;
import com.elsator.data.local.EasyPlexDatabase;
import config.ServerConfig;
import dao.LibraryDao;

public final class PreferenceOrDaoProvider implements d_2 {
    public final int caseIndex;
    public final h_2 contextProvider;

    public PreferenceOrDaoProvider(AppModule module, h_2 contextProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                Application application = (Application) contextProvider.get();
                String key = ServerConfig.configKey();
                // The fallback is the string form of comparing appKey with itself, "true" or
                // "false"; it is used only when the configKey entry is absent.
                String defaultValue = String.valueOf(AppModule.appKey().equals(AppModule.appKey()));
                SharedPreferences prefs = application.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                String result = prefs.getString(key, defaultValue);
                g_2.d(result);
                return result;
            default:
                EasyPlexDatabase database = (EasyPlexDatabase) contextProvider.get();
                LibraryDao dao = database.libraryDao();
                g_2.d(dao);
                return dao;
        }
    }
}
