package rx.observable;

import android.app.Activity;

/** injection.AppInjection under the name StreamingetailsActivity imports. */
public final class AppInjection {
    private AppInjection() {
    }

    public static void inject(Activity activity) {
        injection.AppInjection.inject(activity);
    }
}
