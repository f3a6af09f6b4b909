/*
 * Sets two fields on a GenresFragment. Each comes from a provider on the AppComponent stored at
 * construction, and get is called anew on every inject.
 */
package app.di;

import app.browse.GenresFragment;

import dagger.android.AndroidInjector;

public final class GenresFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public GenresFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the genres tab from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        // A wrong type fails here with ClassCastException, so neither field is assigned.
        GenresFragment screen = (GenresFragment) obj;
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        screen.source = component.settingsManagerProvider.get();
    }
}
