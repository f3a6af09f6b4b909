/*
 * Supplies a fresh NetworksSearchFragmentMembersInjector over the held AppComponent whenever
 * create gets a NetworksSearchFragment; the argument is checked but dropped, so the caller must
 * pass the fragment again to inject.
 */
package app.di;

import app.browse.NetworksSearchFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class NetworksSearchFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public NetworksSearchFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null NetworksSearchFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((NetworksSearchFragment) obj);
        return new NetworksSearchFragmentMembersInjector(component);
    }
}
