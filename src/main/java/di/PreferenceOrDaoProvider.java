package di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.elsator.data.local.EasyPlexDatabase;
import config.ServerConfig;
import dao.LibraryDao;

/**
 * caseIndex 0 expects an Application provider and yields a preference string; other values expect
 * the database and yield LibraryDao.
 */
public final class PreferenceOrDaoProvider implements Factory {
    public final int caseIndex;
    public final Provider contextProvider;

    public PreferenceOrDaoProvider(AppModule module, Provider contextProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                Application application = (Application) contextProvider.get();
                String key = ServerConfig.configKey();
                // appKey() equals itself, so the default is "true" whenever appKey() is non-null.
                String defaultValue = String.valueOf(AppModule.appKey().equals(AppModule.appKey()));
                SharedPreferences prefs = application.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                // Returns the stored value for the config key, or "true" when nothing is stored.
                String result = prefs.getString(key, defaultValue);
                Preconditions.checkNotNullFromProvides(result);
                return result;
            default:
                EasyPlexDatabase database = (EasyPlexDatabase) contextProvider.get();
                LibraryDao dao = database.libraryDao();
                Preconditions.checkNotNullFromProvides(dao);
                return dao;
        }
    }
}
