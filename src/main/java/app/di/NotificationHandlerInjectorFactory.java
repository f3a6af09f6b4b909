/*
 * Checks that the target is a NotificationHandlerService, then returns a new MemberInjectorAdapter
 * bound to the component, which does the field injection.
 */
package app.di;

import com.elsator.ui.notifications.NotificationHandlerService;

import java.util.Objects;

import app.catalog.MemberInjectorAdapter;
import dagger.android.AndroidInjector;

public final class NotificationHandlerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public NotificationHandlerInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A null target or one of another class fails here, before an injector is made.
        Objects.requireNonNull((NotificationHandlerService) obj);
        return new MemberInjectorAdapter(component);
    }
}
