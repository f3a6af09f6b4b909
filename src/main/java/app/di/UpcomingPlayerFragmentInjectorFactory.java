/*
 * Yields a fresh UpcomingPlayerFragmentMembersInjector over the stored AppComponent for an
 * app.upcoming.PlayerFragment; PlayerInjectorFactory forwards every create call here, whatever its
 * kind number, so these checks guard both paths.
 */
package app.di;

import app.upcoming.PlayerFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class UpcomingPlayerFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public UpcomingPlayerFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null PlayerFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((PlayerFragment) obj);
        return new UpcomingPlayerFragmentMembersInjector(component);
    }
}
