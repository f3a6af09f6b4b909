/*
 * Sets two fields on a GenresAnimatedFragment. Each is read from a provider on the AppComponent
 * held since construction, and the providers are asked again on every inject call.
 */
package app.di;

import app.browse.GenresAnimatedFragment;

import dagger.android.AndroidInjector;

public final class GenresAnimatedFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public GenresAnimatedFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the animes genres tab from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        // A wrong type fails here with ClassCastException, before either field is set.
        GenresAnimatedFragment screen = (GenresAnimatedFragment) obj;
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        screen.source = component.settingsManagerProvider.get();
    }
}
