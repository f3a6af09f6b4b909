/*
 * Gives a NetworksSearchFragment its view model factory and, as its source field, the value of the
 * component's settingsManagerProvider, both fetched by get() when inject runs; an argument of
 * another type fails at the cast.
 */
package app.di;

import app.browse.NetworksSearchFragment;

import dagger.android.AndroidInjector;

public final class NetworksSearchFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public NetworksSearchFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the networks search from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        NetworksSearchFragment screen = (NetworksSearchFragment) obj;
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        screen.source = component.settingsManagerProvider.get();
    }
}
