/*
 * Maps a MoviesFragment to a new MoviesFragmentMembersInjector over the stored AppComponent; a
 * wrong type throws ClassCastException and null throws NullPointerException, each before any
 * injector is made.
 */
package app.di;

import app.ui.callbacks.MoviesFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class MoviesFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MoviesFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null MoviesFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((MoviesFragment) obj);
        return new MoviesFragmentMembersInjector(component);
    }
}
