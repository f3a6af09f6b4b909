/*
 * Sets five fields of a MoviesFragment, each by a get() call on a different AppComponent provider
 * made when inject is called; the constructor resolves nothing. The order carries no dependency,
 * since no assignment reads another field of the fragment.
 */
package app.di;

import app.ui.callbacks.MoviesFragment;

import dagger.android.AndroidInjector;

public final class MoviesFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public MoviesFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the movies list from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        MoviesFragment screen = (MoviesFragment) obj;
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        screen.repository = component.itemManagerProvider.get();
        screen.watchlistRepository = component.configHolderProvider.get();
        screen.configRepository = component.settingsManagerProvider.get();
        screen.sessionPrefs = component.adManagerProvider.get();
    }
}
