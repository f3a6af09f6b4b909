/*
 * Returns a new NetworksFragmentMembersInjector holding the same AppComponent for each
 * NetworksFragment passed to create; a wrong type fails at the cast and null fails in
 * requireNonNull, so no injector is returned then.
 */
package app.di;

import app.browse.NetworksFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class NetworksFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public NetworksFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null NetworksFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((NetworksFragment) obj);
        return new NetworksFragmentMembersInjector(component);
    }
}
