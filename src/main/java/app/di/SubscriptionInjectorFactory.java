/*
 * Checks that the target is a SubscriptionFragment, then returns a new SubscriptionInjector over
 * the component with second argument 1.
 */
package app.di;

import java.util.Objects;

import app.player.intents.SubscriptionFragment;
import app.profiles.SubscriptionInjector;
import dagger.android.AndroidInjector;

public final class SubscriptionInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SubscriptionInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A null target or one of another class throws here.
        Objects.requireNonNull((SubscriptionFragment) obj);
        return new SubscriptionInjector(component, 1);
    }
}
