/*
 * Makes the injector for a GenresAnimatedFragment. create checks the argument and returns a
 * GenresAnimatedFragmentMembersInjector that shares this factory's AppComponent.
 */
package app.di;

import app.browse.GenresAnimatedFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class GenresAnimatedFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public GenresAnimatedFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null GenresAnimatedFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for a wrong type. requireNonNull throws
        // NullPointerException for null. No injector is returned in either case.
        Objects.requireNonNull((GenresAnimatedFragment) obj);
        return new GenresAnimatedFragmentMembersInjector(component);
    }
}
