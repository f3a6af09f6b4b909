/*
 * Makes the injector for a GenresFragment. create checks the argument and returns a
 * GenresFragmentMembersInjector that shares the factory's AppComponent.
 */
package app.di;

import app.browse.GenresFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class GenresFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public GenresFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null GenresFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for a wrong type, and requireNonNull throws
        // NullPointerException for null.
        Objects.requireNonNull((GenresFragment) obj);
        return new GenresFragmentMembersInjector(component);
    }
}
