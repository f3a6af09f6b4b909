/*
 * Checks that the target is a HomeFragment, then returns an EpisodeDetailsMembersInjector bound to
 * the held component.
 */
package app.di;

import java.util.Objects;

import app.ui.home.HomeFragment;
import dagger.android.AndroidInjector;

public final class EpisodeDetailsInjectorFactory2 implements AndroidInjector.Factory {
    public final AppComponent component;

    public EpisodeDetailsInjectorFactory2(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for any other type and requireNonNull rejects null,
        // so a wrong target fails before an injector is made.
        Objects.requireNonNull((HomeFragment) obj);
        return new EpisodeDetailsMembersInjector(component);
    }
}
