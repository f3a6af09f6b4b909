/*
 * Makes the injector for a BrowseFragment. create checks its argument and returns a
 * BrowseFragmentMembersInjector on the same AppComponent.
 */
package app.di;

import app.browse.BrowseFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class BrowseFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public BrowseFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null BrowseFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for a wrong type. The requireNonNull call throws
        // NullPointerException for null.
        Objects.requireNonNull((BrowseFragment) obj);
        return new BrowseFragmentMembersInjector(component);
    }
}
