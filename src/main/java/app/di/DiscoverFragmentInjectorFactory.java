/*
 * Makes the injector for a DiscoverFragment. create rejects a null or wrongly typed argument, then
 * returns a DiscoverFragmentMembersInjector that uses the same AppComponent.
 */
package app.di;

import com.elsator.ui.search.DiscoverFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class DiscoverFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public DiscoverFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null DiscoverFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        // The cast fails on a wrong type, and requireNonNull fails on null. Only after both pass
        // is an injector built.
        Objects.requireNonNull((DiscoverFragment) obj);
        return new DiscoverFragmentMembersInjector(component);
    }
}
