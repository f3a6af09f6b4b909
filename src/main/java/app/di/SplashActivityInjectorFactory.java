/*
 * Gives each create call a new SplashActivityMembersInjector over the held AppComponent once the
 * argument has been cast to SplashActivity and checked non-null; a null argument throws
 * NullPointerException.
 */
package app.di;

import java.util.Objects;

import com.elsator.ui.splash.SplashActivity;
import dagger.android.AndroidInjector;

public final class SplashActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SplashActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((SplashActivity) obj);
        return new SplashActivityMembersInjector(component);
    }
}
