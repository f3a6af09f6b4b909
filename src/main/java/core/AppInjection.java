package core;

import android.app.Activity;

import dagger.android.AndroidInjection;

/**
 * Injects a screen's fields from the app's dagger-android graph.
 */
public final class AppInjection {

    private AppInjection() {
    }

    public static void inject(Activity activity) {
        AndroidInjection.inject(activity);
    }
}
