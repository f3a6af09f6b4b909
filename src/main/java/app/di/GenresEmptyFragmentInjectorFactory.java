/*
 * Makes the injector for a GenresEmptyFragment. create validates the argument and returns a
 * GenresEmptyFragmentMembersInjector on the same AppComponent.
 */
package app.di;

import app.browse.GenresEmptyFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class GenresEmptyFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public GenresEmptyFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null GenresEmptyFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for a wrong type. requireNonNull throws
        // NullPointerException for null. The fragment is not kept.
        Objects.requireNonNull((GenresEmptyFragment) obj);
        return new GenresEmptyFragmentMembersInjector(component);
    }
}
