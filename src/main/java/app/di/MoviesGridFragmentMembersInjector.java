/*
 * Writes the same five bindings as the movies list injector into a MoviesGridFragment, each from a
 * get() call on its AppComponent provider at inject time. Here sessionPrefs is set before
 * configRepository, but since no step reads a field written earlier, that order has no effect on
 * the result.
 */
package app.di;

import app.ui.callbacks.MoviesGridFragment;

import dagger.android.AndroidInjector;

public final class MoviesGridFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public MoviesGridFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the movies grid from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        MoviesGridFragment screen = (MoviesGridFragment) obj;
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        screen.repository = component.itemManagerProvider.get();
        screen.watchlistRepository = component.configHolderProvider.get();
        screen.sessionPrefs = component.adManagerProvider.get();
        screen.configRepository = component.settingsManagerProvider.get();
    }
}
