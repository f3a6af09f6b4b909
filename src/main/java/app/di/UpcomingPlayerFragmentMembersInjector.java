/*
 * Sets three fields of app.upcoming.PlayerFragment, each from a get() call on a distinct
 * AppComponent provider made when inject runs; nothing is resolved in the constructor, and the
 * three assignments are independent, so none relies on another having run first.
 */
package app.di;

import app.upcoming.PlayerFragment;

import dagger.android.AndroidInjector;

public final class UpcomingPlayerFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public UpcomingPlayerFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the upcoming list from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        PlayerFragment screen = (PlayerFragment) obj;
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        screen.adapterFactory = component.prefsRepositoryProvider.get();
        screen.scrollHelper = component.settingsManagerProvider.get();
    }
}
