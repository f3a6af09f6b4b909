package di;

import android.app.Application;
import android.content.Context;

import com.elsator.EasyPlexApp;

import settings.AppSettings2;

/**
 * The application module of the di/ providers: its instance only marks the bindings that take it,
 * the statics are the values several bindings share.
 */
public final class AppModule {

    /** The settings holder over the app's "Preferences" file. */
    public static AppSettings2 appSettings(Application application) {
        return new AppSettings2(application.getSharedPreferences("Preferences", Context.MODE_PRIVATE));
    }

    /** The key that identifies this build to its server (EasyPlexApp.getAppKey()). */
    public static String appKey() {
        return EasyPlexApp.getAppKey();
    }

    /** The app's signing certificate (EasyPlexApp.getSignature()). */
    public static String signature() {
        return EasyPlexApp.getSignature();
    }
}
