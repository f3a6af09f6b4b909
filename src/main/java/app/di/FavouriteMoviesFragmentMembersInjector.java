/*
 * Sets five fields on a FavouriteMoviesFragment. Each value comes from a separate provider on the
 * AppComponent held since construction. The component is the only state, so one injector serves
 * every fragment passed to inject.
 */
package app.di;

import app.ui.callbacks.FavouriteMoviesFragment;

import dagger.android.AndroidInjector;

public final class FavouriteMoviesFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public FavouriteMoviesFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the favourites list from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        // A wrong type throws ClassCastException here, so none of the five fields is set.
        FavouriteMoviesFragment screen = (FavouriteMoviesFragment) obj;
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        screen.favouriteRepository = component.searchRepositoryProvider.get();
        screen.sessionPrefs = component.adManagerProvider.get();
        screen.streamingRepository = component.configHolderProvider.get();
        screen.configRepository = component.settingsManagerProvider.get();
    }
}
