/*
 * Creates one MoviesGridFragmentMembersInjector per create call, passing along the AppComponent it
 * was built with; the fragment argument serves only for a type and null check and is not kept by
 * the returned injector.
 */
package app.di;

import app.ui.callbacks.MoviesGridFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class MoviesGridFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MoviesGridFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null MoviesGridFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((MoviesGridFragment) obj);
        return new MoviesGridFragmentMembersInjector(component);
    }
}
