/*
 * Makes the injector for a FavouriteMoviesFragment. create checks the argument's type and
 * nullness, then returns a FavouriteMoviesFragmentMembersInjector bound to the same AppComponent.
 */
package app.di;

import app.ui.callbacks.FavouriteMoviesFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class FavouriteMoviesFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public FavouriteMoviesFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null FavouriteMoviesFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for a wrong type. requireNonNull throws
        // NullPointerException for null. The fragment itself is not stored.
        Objects.requireNonNull((FavouriteMoviesFragment) obj);
        return new FavouriteMoviesFragmentMembersInjector(component);
    }
}
