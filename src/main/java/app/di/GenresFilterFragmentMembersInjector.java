package app.di;

import app.browse.GenresFilterFragment;

import dagger.android.AndroidInjector;

public final class GenresFilterFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public GenresFilterFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the series genres tab from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        GenresFilterFragment screen = (GenresFilterFragment) obj;
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
        screen.source = component.settingsManagerProvider.get();
    }
}
