package app.di;

import app.browse.GenresEmptyFragment;

import dagger.android.AndroidInjector;

public final class GenresEmptyFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public GenresEmptyFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the empty genre tab from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        GenresEmptyFragment screen = (GenresEmptyFragment) obj;
        screen.viewModelFactory = component.viewModelFactoryProvider.get();
    }
}
