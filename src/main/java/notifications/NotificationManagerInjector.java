package notifications;

import app.di.AppComponent;
import dagger.android.AndroidInjector;

/**
 * The injector of the push-message service (com.elsator.ui.notifications.NotificationManager):
 * that service has no injected fields, so injecting it sets nothing.
 */
public final class NotificationManagerInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public NotificationManagerInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public void inject(Object instance) {
    }
}
