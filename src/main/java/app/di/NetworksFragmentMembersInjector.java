package app.di;

import app.browse.NetworksFragment;

import dagger.android.AndroidInjector;

public final class NetworksFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public NetworksFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the networks tab from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        NetworksFragment screen = (NetworksFragment) obj;
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        screen.sourceData = component.itemManagerProvider.get();
        // The titles' presenter that a network's tap shows in its dialog (handed on as NetworksAdapter.presenter).
        screen.items = component.dataSourceProvider.get();
    }
}
