/*
 * Checks that the target is a NotificationManager, then returns a fresh
 * NotificationManagerInjector that holds the component.
 */
package app.di;

import com.elsator.ui.notifications.NotificationManager;

import java.util.Objects;

import dagger.android.AndroidInjector;
import notifications.NotificationManagerInjector;

public final class NotificationManagerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public NotificationManagerInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A null target or one of another class throws at this line.
        Objects.requireNonNull((NotificationManager) obj);
        return new NotificationManagerInjector(component);
    }
}
