/*
 * Checks that the target is a PlayerIntentFragment, then returns a new
 * PlayerIntentInjectorFactory, built from the component, to serve as the injector.
 */
package app.di;

import java.util.Objects;

import app.player.intents.PlayerIntentFragment;
import dagger.android.AndroidInjector;

public final class ProfileInjectorFactory2 implements AndroidInjector.Factory {
    public final AppComponent component;

    public ProfileInjectorFactory2(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A null target or one of another class throws before anything is built.
        Objects.requireNonNull((PlayerIntentFragment) obj);
        PlayerIntentInjectorFactory injector = new PlayerIntentInjectorFactory(component);
        return injector;
    }
}
