/*
 * Makes the injector for the first-launch screen. create validates the argument and returns a
 * FirstLaunchMembersInjector that uses this factory's AppComponent.
 */
package app.di;

import java.util.Objects;

import com.elsator.ui.splash.ConfiigurationFirstLaunch;
import dagger.android.AndroidInjector;

public final class FirstLaunchInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public FirstLaunchInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for a wrong type, and requireNonNull throws
        // NullPointerException for null.
        Objects.requireNonNull((ConfiigurationFirstLaunch) obj);
        return new FirstLaunchMembersInjector(component);
    }
}
