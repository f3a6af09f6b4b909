/*
 * Makes the injector for a GenresFilterFragment. create validates the argument, then returns a
 * GenresFilterFragmentMembersInjector bound to this factory's AppComponent.
 */
package app.di;

import app.browse.GenresFilterFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class GenresFilterFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public GenresFilterFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null GenresFilterFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for a wrong type. requireNonNull throws
        // NullPointerException for null. No injector is returned.
        Objects.requireNonNull((GenresFilterFragment) obj);
        return new GenresFilterFragmentMembersInjector(component);
    }
}
